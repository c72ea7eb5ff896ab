/*
 * Robolectric tests of the Retrofit service that JsonApiServiceGenerator builds, run against a
 * MockWebServer. Each test queues a canned JSON:API reply with serve, calls a service method,
 * checks the parsed resources, then takes the recorded request to check its method, encoded path,
 * query parameters, headers and body. Requests are taken in the order they were made, so each take
 * must follow its own call, and queued replies are consumed in the same order.
 */
package com.galvaren.printicularsdk.api.service

import android.os.LocaleList

import com.galvaren.printicularsdk.UserAccountSdk
import com.galvaren.printicularsdk.model.jsonapi.PushNotificationTokenRegister
import com.galvaren.printicularsdk.model.jsonapi.Unknown
import com.galvaren.printicularsdk.model.jsonapi.V2Order
import com.galvaren.printicularsdk.sdk.Sdk

import java.util.Locale
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

import moe.banana.jsonapi2.ObjectDocument

import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrinticularServiceTest {

    /**
     * A new server per test, since JUnit builds a new instance for each test method; tearDown
     * shuts it down.
     */
    private val server = MockWebServer()
    /**
     * Ends with a slash, which Retrofit needs in a base URL and which lets tests append relative
     * paths such as fonts/a.ttf.
     */
    private val baseUrl = server.url("/").toString()
    /**
     * Plain Sdk with the user-account flag off, so this service authorizes with the client key.
     */
    private val service = service(Sdk(baseUrl, "client-key", USER_AGENT))

    @After
    fun tearDown() = server.shutdown()

    private fun service(sdk: Sdk, useUserAccount: Boolean = false) =
        JsonApiServiceGenerator.createService(sdk, PrinticularService::class.java, useUserAccount)

    /**
     * Wraps data and included into one document; included defaults to an empty array.
     */
    private fun serve(data: String, included: String = "[]") =
        server.enqueue(MockResponse().setBody("""{"data":$data,"included":$included}"""))

    /**
     * Attributes and relationships are pasted in as raw text, so each argument must already be
     * valid JSON.
     */
    private fun resource(type: String, id: String, attributes: String = "{}", relationships: String = "{}") =
        """{"type":"$type","id":"$id","attributes":$attributes,"relationships":$relationships}"""

    /**
     * Blocks until the next request arrives, then checks the method and the encoded path, which
     * excludes the query string.
     */
    private fun taken(method: String, path: String): RecordedRequest {
        val request = server.takeRequest()
        assertEquals(method, request.method)
        assertEquals(path, request.requestUrl!!.encodedPath)
        return request
    }

    @Test
    fun storeSearchGivesStores() {
        // Store 1 links to a resource of type Mystery, which no class maps, to test how
        // unregistered included types are read.
        val stores = "[" + resource("Store", "1", """{"name":"CVS 12","retailerId":"CVS","storeType":"kiosk"}""",
            """{"territory":{"data":{"type":"Mystery","id":"9"}}}""") + "," + resource("Store", "2", """{"name":"DR 3"}""") + "]"
        serve(stores, "[" + resource("Mystery", "9") + "]")
        // Only the first and last of the four filters, location and products, are checked by name
        // below.
        val document = service.getV2Stores("90210", "7", "CVS", "prints").execute().body()!!
        assertEquals(2, document.size())
        assertEquals("CVS 12", document.get(0).name)
        assertEquals("CVS", document.get(0).retailerId)
        assertEquals("kiosk", document.get(0).storeType)
        assertEquals("DR 3", document.get(1).name)
        // An unmapped type is read as Unknown instead of failing the parse.
        assertTrue(document.find("Mystery", "9") is Unknown)
        val request = taken("GET", "/v2/client/stores/search")
        assertEquals("Store.territory,Store.printService", request.requestUrl!!.queryParameter("include"))
        assertEquals("90210", request.requestUrl!!.queryParameter("filter[location]"))
        assertEquals("prints", request.requestUrl!!.queryParameter("filter[products]"))

        serve("[" + resource("Store", "3", """{"name":"Rx"}""") + "]")
        // The Rx variant with null filters; blockingFirst waits for the first emitted document.
        assertEquals("Rx", service.getV2StoresRx("10001", null, null, null).blockingFirst().get(0).name)
        assertEquals("10001", taken("GET", "/v2/client/stores/search").requestUrl!!.queryParameter("filter[location]"))
    }

    @Test
    fun clientConfigurationGivesTheClient() {
        serve(resource("Client", "c1"))
        assertEquals("c1", service.clientWithRegions.execute().body()!!.id)
        // The include list is only checked for the region print services path.
        assertTrue(taken("GET", "/v2/client").requestUrl!!.queryParameter("include")!!.contains("ClientRegion.clientRegionPrintServices"))
        serve(resource("Client", "c2"))
        assertEquals("c2", service.getClientByCountry("GB").execute().body()!!.id)
        taken("GET", "/v2/client/country/GB")
        serve(resource("Client", "c3"))
        // The three-argument overload switches to the country-by-filters path, trailing slash
        // included, sending each argument as a filter.
        assertEquals("c3", service.getClientByCountry("photo", "US", "cards").execute().body()!!.id)
        val url = taken("GET", "/v2/client/country-by-filters/").requestUrl!!
        assertEquals(listOf("photo", "US", "cards"), listOf("slug", "countryCode", "productTags").map { url.queryParameter("filter[$it]") })
    }

    @Test
    fun contentComesWithItsPrintServices() {
        val printServices = """{"printServices":{"data":[{"type":"PrintService","id":"7"},{"type":"PrintService","id":"2"}]}}"""
        // The header keeps its HTML tags verbatim, and thumbnailWidth arrives as a boxed Integer.
        serve(resource("Content", "5", """{"headerText":"<b>Thanks</b>","thumbnailWidth":3,"link":"https://example.com"}""", printServices),
            "[" + resource("PrintService", "7") + "," + resource("PrintService", "2") + "]")
        val content = service.getContent("5").execute().body()!!
        assertEquals("<b>Thanks</b>", content.headerText)
        assertEquals(3, content.thumbnailWidth)
        assertEquals("https://example.com", content.link)
        // Ids come from resolving the printServices relationship against the included resources.
        assertEquals(listOf("7", "2"), content.printServices.map { it.id })
        taken("GET", "/v2/client/content/5")

        serve("[" + resource("Content", "1", """{"bodyText":"one"}""") + "," + resource("Content", "2", """{"bodyText":"two"}""") + "]")
        assertEquals(listOf("one", "two"), service.getContents("confirmation").execute().body()!!.map { it.bodyText })
        // The content type argument travels as filter[contentType].
        assertEquals("confirmation", taken("GET", "/v2/client/content").requestUrl!!.queryParameter("filter[contentType]"))
    }

    @Test
    fun productTemplatesAndTags() {
        serve("[" + resource("ProductTemplate", "t1") + "," + resource("ProductTemplate", "t2") + "]")
        // Of nine arguments, only group type, ratio, limit 20 and offset 40 are checked against
        // their query names.
        val templates = service.getTemplates("card", "cards", "photo", "4x6", "xmas", "flat", "7", 20, 40).execute().body()!!
        assertEquals(listOf("t1", "t2"), listOf(templates.get(0).id, templates.get(1).id))
        val url = taken("GET", "/v2/client/product-templates").requestUrl!!
        // Sort is fixed: by client template order, then by general order, both descending as the
        // minus signs mean.
        assertEquals("-clientTemplateSortOrder,-sortOrder", url.queryParameter("sort"))
        assertEquals(listOf("card", "4x6", "20", "40"), listOf("filter[groupType]", "filter[ratio]", "page[limit]", "page[offset]").map { url.queryParameter(it) })

        serve("[" + resource("ProductTemplate", "t3") + "]")
        // A full next-page URL replaces the base path and keeps its query, so offset 60 reaches
        // the server.
        assertEquals("t3", service.getTemplates(baseUrl + "v2/client/product-templates?page[offset]=60").execute().body()!!.get(0).id)
        assertEquals("60", taken("GET", "/v2/client/product-templates").requestUrl!!.queryParameter("page[offset]"))

        serve("[" + resource("ProductTemplateGroupTag", "g1") + "," + resource("ProductTemplateGroupTag", "g2") + "]")
        val tags = service.getTemplateTags("xmas", "photo", "card").execute().body()!!
        assertEquals(listOf("g1", "g2"), listOf(tags.get(0).id, tags.get(1).id))
        assertEquals("xmas", taken("GET", "/v2/client/product-templates/tags").requestUrl!!.queryParameter("filter[tags]"))
    }

    @Test
    fun ordersAreSentAndComeBackWithTheirLineItems() {
        // The three order calls share request and response shapes, so one loop checks each, keyed
        // by the last path segment.
        val calls = mapOf<String, (ObjectDocument<V2Order>) -> V2Order?>(
            "create" to { service.createOrder(it).execute().body() },
            "place" to { service.postOrder(it).execute().body() },
            "dryrun" to { service.postDryRun(it).execute().body() })
        for ((path, call) in calls) {
            val lineItems = """{"lineItems":{"data":[{"type":"LineItem","id":"1"},{"type":"LineItem","id":"2"}]}}"""
            serve(resource("Order", "o1", """{"currency":"USD","total":"12.50"}""", lineItems),
                "[" + resource("LineItem", "1", """{"quantity":2}""") + "," + resource("LineItem", "2", """{"quantity":3}""") + "]")
            val order = V2Order().apply { currency = "USD"; total = "12.50" }
            val answer = call(ObjectDocument<V2Order>().apply { set(order) })!!
            assertEquals("12.50", answer.total)
            // Quantities 2 and 3 exist only in the included LineItems, so this proves getLineItems
            // resolves against the response document.
            assertEquals(listOf(2, 3), answer.lineItems.map { it.quantity })
            val request = taken("POST", "/v2/client/orders/$path")
            // A new order has no id and no line items, so the written body holds only type and
            // attributes.
            assertEquals("""{"data":{"type":"Order","attributes":{"currency":"USD","total":"12.50"}}}""", request.body.readUtf8())
            // startsWith lets a charset parameter follow the JSON:API media type.
            assertTrue(request.getHeader("Content-Type")!!.startsWith("application/vnd.api+json"))
        }
    }

    @Test
    fun fontDownloadStreamsTheBody() {
        // A raw body, not a JSON:API document, since downloadFont hands back the stream unparsed.
        server.enqueue(MockResponse().setBody("font-bytes"))
        assertEquals("font-bytes", service.downloadFont(baseUrl + "fonts/a.ttf").execute().body()!!.string())
        taken("GET", "/fonts/a.ttf")
    }

    @Test
    fun pushTokenIsRegistered() {
        serve(resource("PushNotificationTokenRegister", "p1", """{"token":"abc"}"""))
        val register = PushNotificationTokenRegister().apply { token = "abc" }
        val logged = mutableListOf<String>()
        // Collects OkHttp's java.util.logging output during the call; the check needs at least one
        // record yet none containing the token.
        val log = object : Handler() { override fun publish(record: LogRecord) { logged += record.message }; override fun flush() {}; override fun close() {} }
        Logger.getLogger(OkHttpClient::class.java.name).addHandler(log)
        assertEquals("abc", service.registerPushNotification(ObjectDocument<PushNotificationTokenRegister>().apply { set(register) }).execute().body()!!.token)
        // Removed straight after the call so the handler does not collect other tests' logs.
        Logger.getLogger(OkHttpClient::class.java.name).removeHandler(log)
        assertTrue(logged.isNotEmpty() && logged.none { it.contains("abc") })
        assertTrue(taken("POST", "/v2/client/push-notification-token").body.readUtf8().contains(""""token":"abc""""))
    }

    @Test
    fun versionBlacklist() {
        serve(resource("Version", "v1"))
        // versionBlacklist is read through Kotlin's property syntax for its getter.
        assertEquals("v1", service.versionBlacklist.execute().body()!!.id)
        taken("GET", "/v2/client/version")
    }

    /**
     * Four cases: a plain Sdk sends the client key; a user account with the flag sends its token;
     * the same on a path containing accounts/register sends the client key; a user account with
     * the flag off sends the client key.
     */
    @Test
    fun authorizationUsesTheUserTokenExceptOnRegisterPaths() {
        serve("[]")
        service.getTemplates(baseUrl + "a").execute()
        // Uses takeRequest directly because only the header is checked.
        assertEquals("Bearer client-key", server.takeRequest().getHeader("Authorization"))
        val userService = service(UserAccountSdk(baseUrl, "client-key", USER_AGENT, "user-token"), true)
        serve("[]")
        userService.getTemplates(baseUrl + "a").execute()
        assertEquals("Bearer user-token", server.takeRequest().getHeader("Authorization"))
        serve("[]")
        userService.getTemplates(baseUrl + "accounts/register").execute()
        assertEquals("Bearer client-key", server.takeRequest().getHeader("Authorization"))
        serve("[]")
        service(UserAccountSdk(baseUrl, "client-key", USER_AGENT, "user-token"), false).getTemplates(baseUrl + "a").execute()
        assertEquals("Bearer client-key", server.takeRequest().getHeader("Authorization"))
    }

    @Test
    fun languagesAreWeightedAndTheUserAgentSent() {
        // Three default locales give weights stepping down by 0.1 from 1.0, and German without a
        // country gives just de, as the expected header below shows.
        LocaleList.setDefault(LocaleList(Locale.US, Locale.FRANCE, Locale.GERMAN))
        serve(resource("Version", "v1"))
        service.versionBlacklist.execute()
        val request = server.takeRequest()
        assertEquals("en-US;q=1.0, fr-FR;q=0.9, de;q=0.8", request.getHeader("Accept-Language"))
        // The User-Agent header equals what the Sdk was given.
        assertEquals(USER_AGENT, request.getHeader("User-Agent"))
    }

    companion object {
        /** The app's own, as the generator keeps the first user agent it is given. */
        const val USER_AGENT = "Printicular-Android/1.0"
    }
}
