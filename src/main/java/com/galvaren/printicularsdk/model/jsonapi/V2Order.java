/*
 * Order resource carrying currency and total as strings, plus a has-many link to LineItem
 * resources, and serving as the IOrder view of them. getLineItems resolves the link's identifiers
 * against the document the order belongs to, so each line item and its quantity come from that
 * document's included resources.
 */
package com.galvaren.printicularsdk.model.jsonapi;

import com.galvaren.printicularsdk.model.jsonapi.base.IOrder;

import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "Order")
public class V2Order extends Resource implements IOrder {

    private String currency;
    private String total;
    private HasMany<V2LineItem> lineItems;

    /**
     * The line items the order's document includes; null when the order has no such relationship.
     */
    @Override
    public List<V2LineItem> getLineItems() {
        return lineItems == null ? null : lineItems.get(getDocument());
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
