/*
 * Maps JSON:API type AccountRegisterRequest; declares no attributes of its own.
 */
package com.galvaren.printicularsdk.model.jsonapi.useraccounts.request;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "AccountRegisterRequest")
public class AccountRegisterRequest extends Resource {
}
