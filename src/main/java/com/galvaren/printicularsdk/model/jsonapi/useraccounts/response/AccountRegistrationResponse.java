/*
 * Maps JSON:API type AccountRegistrationResponse to this class; declares no attributes of its own.
 */
package com.galvaren.printicularsdk.model.jsonapi.useraccounts.response;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "AccountRegistrationResponse")
public class AccountRegistrationResponse extends Resource {
}
