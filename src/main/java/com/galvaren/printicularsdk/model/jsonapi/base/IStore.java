/*
 * Read-only store view: retailer id, name and store type, implemented by V2Store.
 */
package com.galvaren.printicularsdk.model.jsonapi.base;

public interface IStore {
    String getRetailerId();

    String getName();

    String getStoreType();
}
