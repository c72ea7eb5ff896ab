/*
 * Sdk settings plus a user account token; a service created with the user-account flag sends that
 * token as its bearer, except on account registration paths.
 */
package com.galvaren.printicularsdk;

import com.galvaren.printicularsdk.sdk.Sdk;

/**
 * An Sdk that also holds the signed-in user's token.
 */
public class UserAccountSdk extends Sdk {

    private final String userAccountToken;

    public UserAccountSdk(String baseUrl, String clientKey, String userAgent, String userAccountToken) {
        super(baseUrl, clientKey, userAgent);
        this.userAccountToken = userAccountToken;
    }

    public String getUserAccountToken() {
        return userAccountToken;
    }
}
