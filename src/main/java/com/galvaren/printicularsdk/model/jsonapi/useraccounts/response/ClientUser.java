/*
 * Maps JSON:API type ClientUser; declares no attributes of its own.
 */
package com.galvaren.printicularsdk.model.jsonapi.useraccounts.response;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "ClientUser")
public class ClientUser extends Resource {
}
