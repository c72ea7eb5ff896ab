/*
 * OkHttp interceptor that sets a bearer Authorization header on every outgoing request. The token
 * is either a client key or an optional per-user auth key. A request uses the client key when any
 * path segment contains "register" or when no auth key was given, and uses the auth key otherwise.
 */
package com.galvaren.printicularsdk.api.service;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthenticationInterceptor implements Interceptor {

    private String authKey = null;
    private String clientKey;

    public AuthenticationInterceptor(String clientKey) {
        this.clientKey = clientKey;
    }

    public AuthenticationInterceptor(String clientKey, String authKey) {
        this.clientKey = clientKey;
        this.authKey = authKey;
    }

    private static final String AUTHORIZATION = "Authorization";
    /**
     * Filled with the chosen key, so a key "abc" becomes "Bearer abc".
     */
    private static final String BEARER = "Bearer %s";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Registration calls are always authorised with the client key
        boolean useClientKey = false;

        for(String s : request.url().pathSegments() ) {
            // This is a substring match, so a segment such as "preregister" also selects the
            // client key.
            if( s.contains("register") ) {
                useClientKey = true;
                break;
            }
        }

        // header() replaces any Authorization value already on the request instead of adding a
        // second one.
        if( useClientKey || authKey == null) {
            request = request.newBuilder()
                    .header(AUTHORIZATION, String.format(BEARER, clientKey))
                    .build();
        } else {
            request = request.newBuilder()
                    .header(AUTHORIZATION, String.format(BEARER, authKey))
                    .build();
        }

        return chain.proceed(request);
    }
}
