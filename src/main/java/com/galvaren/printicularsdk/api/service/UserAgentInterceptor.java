/*
 * OkHttp interceptor that sets one fixed User-Agent on every request it passes down the chain.
 */
package com.galvaren.printicularsdk.api.service;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class UserAgentInterceptor implements Interceptor {

    private static final String USER_AGENT = "User-Agent";

    private final String userAgent;

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any existing User-Agent value instead of adding a second one.
        return chain.proceed(chain.request().newBuilder()
                .header(USER_AGENT, userAgent)
                .build());
    }
}
