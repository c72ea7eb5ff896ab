package com.galvaren.printicularsdk.model.jsonapi;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * What a resource of a type that no class is registered for is read as.
 */
@JsonApi(type = JsonApi.ANY_TYPE)
public class Unknown extends Resource {
}
