/*
 * LineItem resource exposing its quantity, a boxed Integer that stays null when the response omits
 * it.
 */
package com.galvaren.printicularsdk.model.jsonapi;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "LineItem")
public class V2LineItem extends Resource {

    private Integer quantity;

    public Integer getQuantity() {
        return quantity;
    }
}
