/*
 * Maps JSON:API type Image; declares no attributes of its own.
 */
package com.galvaren.printicularsdk.model.jsonapi;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "Image")
public class V2Image extends Resource {
}
