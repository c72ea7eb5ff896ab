/*
 * Maps JSON:API type ContentTerritory; declares no attributes of its own.
 */
package com.galvaren.printicularsdk.model.jsonapi.content;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "ContentTerritory")
public class ContentTerritory extends Resource {
}
