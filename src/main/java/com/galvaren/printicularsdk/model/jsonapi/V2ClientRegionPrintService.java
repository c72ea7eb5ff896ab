/*
 * Maps JSON:API type ClientRegionPrintService; declares no attributes of its own.
 */
package com.galvaren.printicularsdk.model.jsonapi;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "ClientRegionPrintService")
public class V2ClientRegionPrintService extends Resource {
}
