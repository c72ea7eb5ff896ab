/*
 * Maps JSON:API type Address, not V2Address, declaring no attributes.
 */
package com.galvaren.printicularsdk.model.jsonapi;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "Address")
public class V2Address extends Resource {
}
