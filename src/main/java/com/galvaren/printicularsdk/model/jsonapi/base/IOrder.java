/*
 * Read-only order view: line items, currency and total, as V2Order supplies them.
 */
package com.galvaren.printicularsdk.model.jsonapi.base;

import com.galvaren.printicularsdk.model.jsonapi.V2LineItem;

import java.util.List;

public interface IOrder {
    List<V2LineItem> getLineItems();

    String getCurrency();

    String getTotal();
}
