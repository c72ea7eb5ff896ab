/*
 * Robolectric tests of two card tokenizing controllers, one built from a key string and one
 * wrapping a Stripe client. Each getCardToken returns a reactive single result that the tests read
 * with blockingGet, so every call has finished before its assertions run.
 */
package com.galvaren.paymentsdk

import com.simplify.android.sdk.SimplifyMap
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PaymentControllerTest {

    private val simplify = SimplyBluPaymentController("sbpb_key")
    private val stripe = StripePaymentController(Stripe(RuntimeEnvironment.getApplication(), "pk_test"))

    @Test
    fun simplifyEmitsTheTokenId() {
        val first = simplify.getCardToken("4111111111111111", "12", "2030", "123", " ").blockingGet()
        val second = simplify.getCardToken("4111111111111111", "12", "2030", "123", null).blockingGet()
        // The string "null" is what a card with no number yields, so this checks a real token came
        // back for a blank zip and a missing one.
        assertNotEquals("null", first)
        assertNotEquals(first, second)
    }

    @Test
    fun simplifyWithAmountSendsTheCardAndAmountInCents() {
        val token = simplify.getCardToken("4242424242424242", "07", "2031", "999", "90210", 12.5, "USD", "Prints").blockingGet()
        val card = token["card"] as SimplifyMap
        // The year goes out as its last two digits: 2031 becomes 31.
        assertEquals(listOf("4242", "07", "31", "999", "90210"), listOf("number", "expMonth", "expYear", "cvc", "addressZip").map { card[it] })
        val secureRequestData = token["secureRequestData"] as SimplifyMap
        // The amount is sent in cents: 12.5 becomes 1250, and the 19.99 below becomes 1999.
        assertEquals(listOf(1250, "USD", "Prints"), listOf("amount", "currency", "description").map { secureRequestData[it] })
        val blankZip = simplify.getCardToken("4242424242424242", "07", "2031", "999", "  ", 19.99, "USD", "Prints").blockingGet()
        // A zip of only spaces is left out of the card entirely.
        assertFalse((blankZip["card"] as SimplifyMap).containsKey("addressZip"))
        assertEquals(1999, (blankZip["secureRequestData"] as SimplifyMap)["amount"])
    }

    @Test
    fun stripeEmitsTheTokenId() {
        assertNotEquals("", stripe.getCardToken(CardParams("4242424242424242", 7, 2031, "123")).blockingGet())
    }

    @Test
    fun aCardWithNoNumberGivesNoToken() {
        assertEquals("null", simplify.getCardToken("", "12", "2030", "123", "90210").blockingGet())
        assertEquals("", stripe.getCardToken(CardParams("", 7, 2031)).blockingGet())
    }
}
