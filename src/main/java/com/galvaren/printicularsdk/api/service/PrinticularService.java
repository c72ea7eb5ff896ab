/*
 * Retrofit interface declaring the JSON:API endpoints for stores, client configuration, content,
 * product templates, orders, font downloads, push tokens and version data. Relative paths resolve
 * against the base URL that the service generator sets. The include parameters ask the server to
 * embed related resources in the same response. Every method returns a Call except getV2StoresRx,
 * which returns a Flowable through the RxJava 2 call adapter.
 */
package com.galvaren.printicularsdk.api.service;

import com.galvaren.printicularsdk.model.jsonapi.PushNotificationTokenRegister;
import com.galvaren.printicularsdk.model.jsonapi.V2Client;
import com.galvaren.printicularsdk.model.jsonapi.V2Order;
import com.galvaren.printicularsdk.model.jsonapi.V2Store;
import com.galvaren.printicularsdk.model.jsonapi.V2Version;
import com.galvaren.printicularsdk.model.jsonapi.content.Content;
import com.galvaren.printicularsdk.model.jsonapi.producttemplates.ProductTemplate;
import com.galvaren.printicularsdk.model.jsonapi.producttemplates.ProductTemplateGroupTag;

import io.reactivex.Flowable;

import moe.banana.jsonapi2.ArrayDocument;
import moe.banana.jsonapi2.ObjectDocument;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface PrinticularService {
    @GET("v2/client/stores/search?include=Store.territory,Store.printService")
    Call<ArrayDocument<V2Store>> getV2Stores(@Query("filter[location]") String location,
                                         @Query("filter[printService]") String printService,
                                         @Query("filter[retailers]") String retailers,
                                         @Query("filter[products]") String products);

    /**
     * Same request as getV2Stores, but delivered as a Flowable.
     */
    @GET("v2/client/stores/search?include=Store.territory,Store.printService")
    Flowable<ArrayDocument<V2Store>> getV2StoresRx(@Query("filter[location]") String location,
                                                   @Query("filter[printService]") String printService,
                                                   @Query("filter[retailers]") String retailers,
                                                   @Query("filter[products]") String products);

    /**
     * Fetches the client with its regions, each region's print services, and the default pickup
     * and delivery services. The include list is built by concatenating strings, and its entries
     * are separated by commas.
     */
    @GET("    v2/client?include=\n" +
            "    Client.clientRegions,\n" +
            "    ClientRegion.clientRegionPrintServices,\n" +
            "    ClientRegion.defaultDeliveryPrintService,\n" +
            "    ClientRegion.defaultPickupPrintService,\n" +
            "    ClientRegionPrintService.printService,\n")
    @Headers("Content-Type: application/vnd.api+json")
    Call<V2Client> getClientWithRegions();

    /**
     * countryCode fills the {countryCode} path segment. The include list pulls fonts, colours,
     * client products with their category, prices, images, print service and tags, and the
     * regional print-service defaults, all in one document.
     */
    @GET("    v2/client/country/{countryCode}?include=\n" +
            "    Client.templateTextFonts,\n" +
            "    Client.templateTextColors,\n" +
            "    Client.clientProducts,\n" +
            "    Client.clientRegions,\n" +
            "    Client.defaultClientRegion,\n" +
            "    ClientProduct.product,\n" +
            "    Product.category,\n" +
            "    Product.prices,\n" +
            "    Product.productImages,\n" +
            "    Product.printService,\n" +
            "    Category.categoryImages,\n" +
            "    Category.productTemplateGroupTypes,\n" +
            "    ClientRegion.clientRegionPrintServices,\n" +
            "    ClientRegionPrintService.clientPrintService,\n" +
            "    ClientRegionPrintService.printService,\n" +
            "    ClientRegion.defaultPickupPrintService,\n" +
            "    ClientRegion.defaultDeliveryPrintService,\n" +
            "    ClientPrintService.defaultRectProduct,\n" +
            "    ClientPrintService.defaultSquareProduct,\n" +
            "    Product.productTags\n")
    @Headers("Content-Type: application/vnd.api+json")
    Call<V2Client> getClientByCountry(@Path("countryCode") String countryCode);

    /**
     * Overload that picks the client by slug, country code and product-tag filters instead of a
     * path segment. Its include list is a separate copy of the same text as the path variant's.
     */
    @GET("    v2/client/country-by-filters/?include=\n" +
            "    Client.templateTextFonts,\n" +
            "    Client.templateTextColors,\n" +
            "    Client.clientProducts,\n" +
            "    Client.clientRegions,\n" +
            "    Client.defaultClientRegion,\n" +
            "    ClientProduct.product,\n" +
            "    Product.category,\n" +
            "    Product.prices,\n" +
            "    Product.productImages,\n" +
            "    Product.printService,\n" +
            "    Category.categoryImages,\n" +
            "    Category.productTemplateGroupTypes,\n" +
            "    ClientRegion.clientRegionPrintServices,\n" +
            "    ClientRegionPrintService.clientPrintService,\n" +
            "    ClientRegionPrintService.printService,\n" +
            "    ClientRegion.defaultPickupPrintService,\n" +
            "    ClientRegion.defaultDeliveryPrintService,\n" +
            "    ClientPrintService.defaultRectProduct,\n" +
            "    ClientPrintService.defaultSquareProduct,\n" +
            "    Product.productTags\n")
    @Headers("Content-Type: application/vnd.api+json")
    Call<V2Client> getClientByCountry(@Query("filter[slug]") String clientSlug, @Query("filter[countryCode]") String countryCode, @Query("filter[productTags]") String productTags);

    /**
     * Fetches one content item by id, together with its print services and its territories.
     */
    @GET("v2/client/content/{id}?include=Content.printServices,Content.contentTerritories,ContentTerritory.territory")
    @Headers("Content-Type: application/vnd.api+json")
    Call<Content> getContent(@Path("id") String id);

    /**
     * Declared to return a bare array rather than an ArrayDocument, unlike the other list
     * endpoints.
     */
    @GET("v2/client/content?include=Content.printServices,Content.contentTerritories,ContentTerritory.territory")
    @Headers("Content-Type: application/vnd.api+json")
    Call<Content[]> getContents(@Query("filter[contentType]") String contentType);

    /**
     * Under JSON:API a leading minus sorts in descending order: by clientTemplateSortOrder first,
     * then by sortOrder. The page values are ints, so they are always sent. For example, a limit
     * of 20 with an offset of 40 asks for the third page of 20.
     */
    @GET("v2/client/product-templates?sort=-clientTemplateSortOrder,-sortOrder")
    Call<ArrayDocument<ProductTemplate>> getTemplates(@Query("filter[groupType]") String groupType, @Query("filter[category]") String category, @Query("filter[templateType]") String templateType, @Query("filter[ratio]") String ratio, @Query("filter[tags]") String tags, @Query("filter[variant]") String variant, @Query("filter[printServices]") String printServices, @Query("page[limit]") int pageLimit, @Query("page[offset]") int pageOffset);

    /**
     * The URL passed in replaces the annotation path; an absolute URL is used as it is.
     */
    @GET
    Call<ArrayDocument<ProductTemplate>> getTemplates(@Url String URL);

    /**
     * Lists template tags matching the tag, template type and group type filters, ordered by
     * descending client sort order.
     */
    @GET("v2/client/product-templates/tags?sort=-clientTemplateSortOrder")
    Call<ArrayDocument<ProductTemplateGroupTag>> getTemplateTags(@Query("filter[tags]") String tags, @Query("filter[templateType]") String templateType, @Query("filter[groupTypes]") String groupTypes);

    /**
     * create, place and dryrun differ only in the last path segment. They take the same order
     * document and ask for the same related resources in the response.
     */
    @POST("v2/client/orders/create?include=Order.printService,Order.address,Order.lineItems,Order.store,Order.lineItems,Order.printServiceShippingMethod,LineItem.product")
    @Headers("Content-Type: application/vnd.api+json")
    Call<V2Order> createOrder(@Body ObjectDocument<V2Order> order);

    @POST("v2/client/orders/place?include=Order.printService,Order.address,Order.lineItems,Order.store,Order.lineItems,Order.printServiceShippingMethod,LineItem.product")
    @Headers("Content-Type: application/vnd.api+json")
    Call<V2Order> postOrder(@Body ObjectDocument<V2Order> order);

    @POST("v2/client/orders/dryrun?include=Order.printService,Order.address,Order.lineItems,Order.store,Order.lineItems,Order.printServiceShippingMethod,LineItem.product")
    @Headers("Content-Type: application/vnd.api+json")
    Call<V2Order> postDryRun(@Body ObjectDocument<V2Order> order);

    @GET
    @Streaming
    Call<ResponseBody> downloadFont(@Url String url);

    /**
     * No segment of this path contains "register", so the authentication interceptor sends the
     * user token here when one is set.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("v2/client/push-notification-token")
    Call<PushNotificationTokenRegister> registerPushNotification(@Body ObjectDocument<PushNotificationTokenRegister> pushRegister);

    /**
     * Returns the server's version document as a V2Version.
     */
    @GET("v2/client/version")
    @Headers("Content-Type: application/vnd.api+json")
    Call<V2Version> getVersionBlacklist();
}
