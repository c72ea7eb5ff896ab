/*
 * Product resource whose name attribute backs IProduct, the type the analytics cart calls accept.
 */
package com.galvaren.printicularsdk.model.jsonapi;

import com.galvaren.printicularsdk.model.jsonapi.base.IProduct;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "Product")
public class V2Product extends Resource implements IProduct {

    private String name;

    @Override
    public String getName() {
        return name;
    }
}
