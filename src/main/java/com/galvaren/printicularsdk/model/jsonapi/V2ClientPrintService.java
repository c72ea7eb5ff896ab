/*
 * Maps JSON:API type ClientPrintService; declares no attributes of its own.
 */
package com.galvaren.printicularsdk.model.jsonapi;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "ClientPrintService")
public class V2ClientPrintService extends Resource {
}
