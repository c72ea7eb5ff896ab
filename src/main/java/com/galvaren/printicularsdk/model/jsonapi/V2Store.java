/*
 * Store resource with retailer id, name and store type attributes, exposed read-only through
 * IStore; each is null when the response leaves it out, as for a store sent with only a name.
 */
package com.galvaren.printicularsdk.model.jsonapi;

import com.galvaren.printicularsdk.model.jsonapi.base.IStore;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "Store")
public class V2Store extends Resource implements IStore {

    private String retailerId;
    private String name;
    private String storeType;

    @Override
    public String getRetailerId() {
        return retailerId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getStoreType() {
        return storeType;
    }
}
