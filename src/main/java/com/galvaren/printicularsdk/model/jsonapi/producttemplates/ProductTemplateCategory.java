/*
 * Maps JSON:API type ProductTemplateCategory; declares no attributes of its own.
 */
package com.galvaren.printicularsdk.model.jsonapi.producttemplates;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "ProductTemplateCategory")
public class ProductTemplateCategory extends Resource {
}
