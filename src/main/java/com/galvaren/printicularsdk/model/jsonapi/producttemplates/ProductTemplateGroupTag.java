/*
 * Maps JSON:API type ProductTemplateGroupTag; the template tags call returns these.
 */
package com.galvaren.printicularsdk.model.jsonapi.producttemplates;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "ProductTemplateGroupTag")
public class ProductTemplateGroupTag extends Resource {
}
