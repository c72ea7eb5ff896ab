/*
 * JSON:API resource of type PushNotificationTokenRegister whose token field is written as its one
 * attribute when a device registers.
 */
package com.galvaren.printicularsdk.model.jsonapi;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "PushNotificationTokenRegister")
public class PushNotificationTokenRegister extends Resource {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
