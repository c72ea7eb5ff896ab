/*
 * Maps JSON:API type ClientProduct; declares no attributes of its own.
 */
package com.galvaren.printicularsdk.model.jsonapi;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "ClientProduct")
public class V2ClientProduct extends Resource {
}
