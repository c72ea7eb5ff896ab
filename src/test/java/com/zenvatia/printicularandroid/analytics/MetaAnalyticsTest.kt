/*
 * Checks what the app's analytics object logs, by reading the lines written to the Android log
 * under the tag AppEventsLogger. Each line there is an event name followed by the text of its
 * Bundle. Robolectric's ShadowLog captures those lines, and logged() returns their messages in
 * order. Orders are anonymous IOrder objects whose line items are parsed from tiny JSON:API bodies
 * that carry only a quantity. Each test calls one logging method and asserts on the one line it
 * produced, or on the exact list of lines.
 */
package com.zenvatia.printicularandroid.analytics

import com.galvaren.printicularsdk.model.jsonapi.V2LineItem
import com.galvaren.printicularsdk.model.jsonapi.base.IOrder
import com.squareup.moshi.Moshi
import com.zenvatia.printicularandroid.PrinticularApplication
import com.zenvatia.printicularandroid.model.DialogData

import moe.banana.jsonapi2.ResourceAdapterFactory

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MetaAnalyticsTest {

    /**
     * Taken from the application Robolectric creates, so that application must be a
     * PrinticularApplication or the cast throws.
     */
    private val analytics = (RuntimeEnvironment.getApplication() as PrinticularApplication).analytics

    /**
     * The Moshi adapter knows only V2LineItem, and order() alone uses it to turn inline JSON into
     * line items.
     */
    private val lineItemAdapter = Moshi.Builder().add(ResourceAdapterFactory.builder().add(V2LineItem::class.java).build())
        .build().adapter(V2LineItem::class.java)

    private fun order(currency: String?, vararg quantities: String) = object : IOrder {
        // Each quantity string is spliced in unquoted, so "2" becomes a JSON number and "null" a
        // JSON null; the !! fails the test if a body parses to null.
        override fun getLineItems() = quantities.map { lineItemAdapter.fromJson("""{"type":"LineItem","attributes":{"quantity":$it}}""")!! }
        override fun getCurrency() = currency
        // The total is fixed, so every expected purchase line starts with "purchase 24.50".
        override fun getTotal() = "24.50"
    }

    private fun logged() = ShadowLog.getLogsForTag("AppEventsLogger").map { it.msg }

    @Test
    fun purchaseLogsItemsCurrencyAndTotal() {
        // Quantities 2, null and 3 must give fb_num_items=5, so a null quantity adds nothing to
        // the count; single() also fails if more than one line was logged.
        analytics.logPurchase(null, order("EUR", "2", "null", "3"), null, null)
        val purchase = logged().single()
        assertTrue(purchase, purchase.startsWith("purchase 24.50 EUR "))
        assertTrue(purchase, purchase.contains("fb_num_items=5") && purchase.contains("fb_currency=EUR"))
    }

    @Test
    fun purchaseWithNoCurrencyIsInDollars() {
        // An order with no currency and no line items must still log one purchase, in USD.
        analytics.logPurchase(null, order(null), null, null)
        assertTrue(logged().single().startsWith("purchase 24.50 USD "))
    }

    @Test
    fun countrySelectionLogsTheCountrysName() {
        // Lower-case "gb" is accepted, while "NZ" must log nothing, because the expected list
        // holds exactly one line.
        analytics.logSelectCountry("gb")
        analytics.logSelectCountry("NZ")
        assertEquals(listOf("select_country Bundle[{country=United Kingdom}]"), logged())
    }

    @Test
    fun dialogEventIsNamedByItsType() {
        // An ERROR dialog must be logged as displayed_error_dialog, with its code 500 as
        // error_code.
        analytics.logDialog(DialogData(DialogData.DialogType.ERROR, "Oops", 500, "boom"))
        val event = logged().single()
        assertTrue(event, event.startsWith("displayed_error_dialog ") && event.contains("error_code=500"))
    }

    @Test
    fun extraParametersOverwriteTheStandardOnes() {
        // The extra map reuses the key "label", and its value "mine" must win over the label
        // argument; the category appears under its enum name.
        analytics.logEvent(AnalyticsInterface.Category.USER_INTERACTION, null, "tap", "label", 1, mapOf("label" to "mine"))
        val event = logged().single()
        assertTrue(event, event.contains("label=mine") && event.contains("category=USER_INTERACTION"))
    }
}
