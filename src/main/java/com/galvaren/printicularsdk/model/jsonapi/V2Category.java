/*
 * Maps JSON:API type Category to this class; no attributes declared.
 */
package com.galvaren.printicularsdk.model.jsonapi;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "Category")
public class V2Category extends Resource {
}
