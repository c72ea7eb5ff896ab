/*
 * Maps JSON:API type ProductTemplateGroupType; declares no attributes of its own.
 */
package com.galvaren.printicularsdk.model.jsonapi;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "ProductTemplateGroupType")
public class V2ProductTemplateGroupType extends Resource {
}
