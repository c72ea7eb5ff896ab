package com.galvaren.printicularsdk.sdk;

/**
 * Where the API is and how the app presents itself to it.
 */
public class Sdk {

    private final String baseUrl;
    private final String clientKey;
    private final String userAgent;

    public Sdk(String baseUrl, String clientKey, String userAgent) {
        this.baseUrl = baseUrl;
        this.clientKey = clientKey;
        this.userAgent = userAgent;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getClientKey() {
        return clientKey;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
