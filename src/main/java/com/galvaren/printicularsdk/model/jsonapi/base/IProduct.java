/*
 * Read-only product view exposing only the product's name, implemented by V2Product.
 */
package com.galvaren.printicularsdk.model.jsonapi.base;

public interface IProduct {
    String getName();
}
