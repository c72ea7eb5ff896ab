/*
 * Turns raw card fields into Simplify card tokens and delivers them as RxJava Singles, using a
 * Simplify client built from the constructor key. Both getCardToken overloads build the card map
 * through getCard and pass it to the client's createCardToken. The short overload reduces the
 * response to its id text. The long one also sends amount, currency and description as secure
 * request data and returns the full response map.
 */
package com.galvaren.paymentsdk

import com.simplify.android.sdk.Simplify
import com.simplify.android.sdk.SimplifyMap

import io.reactivex.Single

class SimplyBluPaymentController(key: String) {

    /**
     * Public and mutable, so the client can be replaced after construction; each token request
     * uses whichever instance is held when it is made.
     */
    var simplify: Simplify = Simplify(key)

    fun getCardToken(number: String, expirationMonth: String, expirationYear: String, cvc: String,
                     addressZip: String?): Single<String> {
        return createObservable(getCard(number, expirationMonth,
                expirationYear, cvc, addressZip))
    }

    /**
     * Requests a card token, sending the amount (in cents), currency and description
     * along with the card as secure request data.
     */
    fun getCardToken(number: String, expirationMonth: String, expirationYear: String, cvc: String,
                     addressZip: String?, amount: Double, currencyCode: String, description: String): Single<SimplifyMap> {
        // Rounds to the nearest cent after scaling, so 12.5 becomes 1250 and 19.99 becomes 1999.
        return createCardObservable(getCard(number, expirationMonth,
                expirationYear, cvc, addressZip), SimplifyMap().set("amount", Math.round(amount * 100).toInt())
                .set("currency", currencyCode)
                .set("description", description))
    }

    /**
     * Expects a four-digit year and keeps only its last two characters, so "2027" is sent as "27";
     * a year shorter than two characters makes substring throw. The zip is added only when it is
     * non-null and not blank.
     */
    private fun getCard(number: String, expirationMonth: String, expirationYear: String, cvc: String,
                        addressZip: String?): SimplifyMap {
        return SimplifyMap()
                .set("number", number)
                .set("expMonth", expirationMonth)
                .set("expYear", expirationYear.substring(2))
                .set("cvc", cvc)
                .apply { if (!addressZip.isNullOrBlank()) set("addressZip", addressZip) }
    }

    private fun createObservable(card: SimplifyMap, secureRequestData: SimplifyMap? = null): Single<String> {
        // The id read from the response map is placed in a string template, which gives the
        // emitted token text.
        return simplify.createCardToken(card, secureRequestData).flatMap { Single.just("${it.get("id")}") }
    }

    private fun createCardObservable(card: SimplifyMap, secureRequestData: SimplifyMap? = null) : Single<SimplifyMap> {
        return simplify.createCardToken(card, secureRequestData)
    }
}
