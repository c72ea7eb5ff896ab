/*
 * Maps JSON:API type ClientTemplateTextFont; declares no attributes of its own.
 */
package com.galvaren.printicularsdk.model.jsonapi;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "ClientTemplateTextFont")
public class V2ClientTemplateTextFont extends Resource {
}
