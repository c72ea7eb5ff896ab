/*
 * Builds Retrofit implementations of service interfaces that exchange JSON:API documents through
 * Moshi. createService asks getBuilderWithInterceptors for a builder that carries a new OkHttp
 * client. It then sets the Sdk's base URL and creates the interface. The user-agent and
 * accept-language interceptors are created lazily on first use and shared by every later client.
 * The authentication interceptor is built on each call, so it reflects the keys the Sdk holds at
 * that moment. The resource adapter factory and the Moshi instance are built once, when the class
 * loads, and are shared by all services.
 */
package com.galvaren.printicularsdk.api.service;

import com.galvaren.printicularsdk.UserAccountSdk;
import com.galvaren.printicularsdk.model.jsonapi.GiftCertificate;
import com.galvaren.printicularsdk.model.jsonapi.GiftCertificateTransaction;
import com.galvaren.printicularsdk.model.jsonapi.PrintServiceShippingMethod;
import com.galvaren.printicularsdk.model.jsonapi.ProductImage;
import com.galvaren.printicularsdk.model.jsonapi.ProductTag;
import com.galvaren.printicularsdk.model.jsonapi.PushNotificationTokenRegister;
import com.galvaren.printicularsdk.model.jsonapi.Unknown;
import com.galvaren.printicularsdk.model.jsonapi.V2Address;
import com.galvaren.printicularsdk.model.jsonapi.V2Category;
import com.galvaren.printicularsdk.model.jsonapi.V2Client;
import com.galvaren.printicularsdk.model.jsonapi.V2ClientPrintService;
import com.galvaren.printicularsdk.model.jsonapi.V2ClientProduct;
import com.galvaren.printicularsdk.model.jsonapi.V2ClientRegion;
import com.galvaren.printicularsdk.model.jsonapi.V2ClientRegionPrintService;
import com.galvaren.printicularsdk.model.jsonapi.V2ClientTemplateTextColor;
import com.galvaren.printicularsdk.model.jsonapi.V2ClientTemplateTextFont;
import com.galvaren.printicularsdk.model.jsonapi.V2Image;
import com.galvaren.printicularsdk.model.jsonapi.V2LineItem;
import com.galvaren.printicularsdk.model.jsonapi.V2Order;
import com.galvaren.printicularsdk.model.jsonapi.V2Price;
import com.galvaren.printicularsdk.model.jsonapi.V2PrintService;
import com.galvaren.printicularsdk.model.jsonapi.V2Product;
import com.galvaren.printicularsdk.model.jsonapi.V2ProductCategoryImage;
import com.galvaren.printicularsdk.model.jsonapi.V2ProductTemplateGroupType;
import com.galvaren.printicularsdk.model.jsonapi.V2ProductTemplateVariant;
import com.galvaren.printicularsdk.model.jsonapi.V2ShippingOption;
import com.galvaren.printicularsdk.model.jsonapi.V2Store;
import com.galvaren.printicularsdk.model.jsonapi.V2Territory;
import com.galvaren.printicularsdk.model.jsonapi.V2Version;
import com.galvaren.printicularsdk.model.jsonapi.content.Content;
import com.galvaren.printicularsdk.model.jsonapi.content.ContentTerritory;
import com.galvaren.printicularsdk.model.jsonapi.producttemplates.ProductTemplate;
import com.galvaren.printicularsdk.model.jsonapi.producttemplates.ProductTemplateCategory;
import com.galvaren.printicularsdk.model.jsonapi.producttemplates.ProductTemplateGroupTag;
import com.galvaren.printicularsdk.model.jsonapi.useraccounts.request.AccountChangePasswordRequest;
import com.galvaren.printicularsdk.model.jsonapi.useraccounts.request.AccountConfirmRequest;
import com.galvaren.printicularsdk.model.jsonapi.useraccounts.request.AccountForgotRequest;
import com.galvaren.printicularsdk.model.jsonapi.useraccounts.request.AccountLoginRequest;
import com.galvaren.printicularsdk.model.jsonapi.useraccounts.request.AccountRegisterRequest;
import com.galvaren.printicularsdk.model.jsonapi.useraccounts.request.AccountResume;
import com.galvaren.printicularsdk.model.jsonapi.useraccounts.response.AccountForgotResponse;
import com.galvaren.printicularsdk.model.jsonapi.useraccounts.response.AccountRegistrationResponse;
import com.galvaren.printicularsdk.model.jsonapi.useraccounts.response.AccountVerifyCodeResponse;
import com.galvaren.printicularsdk.model.jsonapi.useraccounts.response.ClientUser;
import com.galvaren.printicularsdk.sdk.Sdk;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.concurrent.TimeUnit;

import moe.banana.jsonapi2.JsonApiConverterFactory;
import moe.banana.jsonapi2.ResourceAdapterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class JsonApiServiceGenerator {
    /**
     * Created on the first call to getBuilderWithInterceptors and reused by every client built
     * afterwards.
     */
    private static AcceptLanguageInterceptor acceptLanguageInterceptor;

    /**
     * Custom interceptors
     */
    private static AuthenticationInterceptor sAuthenticationInterceptor;
    /**
     * Built from the user agent of the first Sdk passed in; later Sdks still get this same
     * instance.
     */
    private static UserAgentInterceptor sUserAgentInterceptor;

    /**
     * Logging interceptor that logs request and response lines only, never headers or bodies
     */
    private static final HttpLoggingInterceptor sHttpLoggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);

    /**
     * Http client builder
     */
    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

    /**
     * JsonAdapter for moshi
     */
    private static JsonAdapter.Factory jsonApiAdapterFactory = ResourceAdapterFactory.builder()
            .add(ProductImage.class)
            .add(ProductTag.class)
            .add(PushNotificationTokenRegister.class)
            .add(ProductTemplate.class)
            .add(Content.class)
            .add(ContentTerritory.class)
            .add(V2Territory.class)
            .add(ProductTemplateCategory.class)
            .add(ProductTemplateGroupTag.class)
            .add(PrintServiceShippingMethod.class)
            .add(AccountRegisterRequest.class)
            .add(AccountChangePasswordRequest.class)
            .add(AccountLoginRequest.class)
            .add(AccountResume.class)
            .add(AccountConfirmRequest.class)
            .add(AccountRegistrationResponse.class)
            .add(AccountVerifyCodeResponse.class)
            .add(AccountForgotRequest.class)
            .add(AccountForgotResponse.class)
            .add(ClientUser.class)
            .add(V2Address.class)
            .add(V2Category.class)
            .add(V2ProductCategoryImage.class)
            .add(V2ClientPrintService.class)
            .add(V2ClientProduct.class)
            .add(V2Image.class)
            .add(V2LineItem.class)
            .add(V2Order.class)
            .add(V2PrintService.class)
            .add(V2Product.class)
            .add(V2Store.class)
            .add(V2ShippingOption.class)
            .add(V2Client.class)
            .add(V2ClientTemplateTextFont.class)
            .add(V2ClientTemplateTextColor.class)
            .add(V2ProductTemplateVariant.class)
            .add(V2ProductTemplateGroupType.class)
            .add(V2Price.class)
            .add(V2ClientRegion.class)
            .add(V2ClientRegionPrintService.class)
            .add(GiftCertificate.class)
            .add(GiftCertificateTransaction.class)
            .add(V2Version.class)
            .add(Unknown.class)
            .build();

    /**
     * Moshi instance
     */
    private static final Moshi moshi = new Moshi.Builder().add(jsonApiAdapterFactory).build();

    /**
     * Retrofit builder instance
     */
    private static Retrofit.Builder getRetrofitBuilder() {
        // Only the JSON:API converter is attached here. The client, the call adapter and the base
        // URL are added later, and Retrofit's build() fails without a base URL.
        return new Retrofit.Builder()
                .addConverterFactory(JsonApiConverterFactory.create(moshi));
    }

    /**
     * Create an instance of the service interface, runs it through {@link #getBuilderWithInterceptors(Sdk, boolean)}
     * to attach interceptors (including authentication) and then tells the Retrofit builder to create an implementation of
     * that interface.
     */
    public static <S> S createService(Sdk sdk, Class<S> serviceClass, boolean useUserAccount) {
        // Each call builds its own Retrofit and OkHttp client, so services created separately do
        // not share a connection setup.
        Retrofit.Builder builder = getBuilderWithInterceptors(sdk, useUserAccount);
        // Must be set before build(). Relative paths in the service annotations, such as
        // v2/client/version, resolve against it.
        builder.baseUrl(sdk.getBaseUrl());
        Retrofit retrofit = builder.build();
        // create returns a proxy whose methods issue requests through the client configured in
        // getBuilderWithInterceptors.
        return retrofit.create(serviceClass);
    }

    /**
     * Starts with {@link #getRetrofitBuilder()} to create a default builder, then attaches all the
     * interceptors to it.
     */
    private static Retrofit.Builder getBuilderWithInterceptors(Sdk sdk, boolean useUserAccount) {
        Retrofit.Builder builder = getRetrofitBuilder();

        // The null check keeps the first instance, so a later Sdk with a different user agent does
        // not replace it.
        if( sUserAgentInterceptor == null )
            sUserAgentInterceptor = new UserAgentInterceptor(sdk.getUserAgent());

        if( acceptLanguageInterceptor == null ) {
            acceptLanguageInterceptor = new AcceptLanguageInterceptor();
        }

        AuthenticationInterceptor interceptor;

        // The user token is used only when the caller asks for it and the Sdk is a UserAccountSdk.
        // If the token is null, the interceptor still falls back to the client key.
        if(useUserAccount && sdk instanceof UserAccountSdk) {
            String authKey = ((UserAccountSdk) sdk).getUserAccountToken();
            interceptor = new AuthenticationInterceptor(sdk.getClientKey(), authKey);

        } else {
             interceptor = new AuthenticationInterceptor(sdk.getClientKey());
        }

        // This local variable shadows the static httpClient field, so interceptors from earlier
        // services are not carried over to this client.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // A new builder starts with an empty list, so each shared interceptor is added once, in
        // this order.
        if (!httpClient.interceptors().contains(sUserAgentInterceptor)) {
            httpClient.addInterceptor(sUserAgentInterceptor);
        }

        if (!httpClient.interceptors().contains(acceptLanguageInterceptor)) {
            httpClient.addInterceptor(acceptLanguageInterceptor);
        }

        if (!httpClient.interceptors().contains(sHttpLoggingInterceptor)) {
            httpClient.addInterceptor(sHttpLoggingInterceptor);
        }

        // Application interceptors run in the order they were added, so authentication runs last
        // and sets its header just before the request leaves. Logging runs before it and, at BASIC
        // level, prints no headers anyway.
        httpClient.addInterceptor(interceptor);

        // One-minute read and write timeouts; the connect timeout stays at OkHttp's default.
        httpClient.readTimeout(1, TimeUnit.MINUTES);
        httpClient.writeTimeout(1, TimeUnit.MINUTES);

        builder.client(httpClient.build());

        // Lets service methods return RxJava 2 types such as Flowable as well as plain Call.
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        return builder;
    }
}
