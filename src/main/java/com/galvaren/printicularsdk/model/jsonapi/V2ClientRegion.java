/*
 * Maps JSON:API type ClientRegion; declares no attributes of its own.
 */
package com.galvaren.printicularsdk.model.jsonapi;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "ClientRegion")
public class V2ClientRegion extends Resource {
}
