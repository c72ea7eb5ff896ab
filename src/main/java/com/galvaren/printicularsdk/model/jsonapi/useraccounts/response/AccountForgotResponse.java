/*
 * Maps JSON:API type AccountForgotResponse; declares no attributes of its own.
 */
package com.galvaren.printicularsdk.model.jsonapi.useraccounts.response;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "AccountForgotResponse")
public class AccountForgotResponse extends Resource {
}
