/*
 * Maps JSON:API type ProductTemplateVariant; declares no attributes of its own.
 */
package com.galvaren.printicularsdk.model.jsonapi;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "ProductTemplateVariant")
public class V2ProductTemplateVariant extends Resource {
}
