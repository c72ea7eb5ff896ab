/*
 * Stand-in for the Simplify payment SDK, which no registry serves. A payment service is not
 * rebuilt: this answers on the spot, with no network, and never charges anything.
 */
package com.simplify.android.sdk

import io.reactivex.Single

import java.util.UUID

class Simplify(val key: String) {

    /**
     * A token map with a fresh id, the card (its number cut to the last four digits) and the
     * secure request data when given; a card with no number gets a map with no id.
     */
    fun createCardToken(card: SimplifyMap, secureRequestData: SimplifyMap?): Single<SimplifyMap> {
        val number = card.get("number")?.toString()
        if (number.isNullOrEmpty()) {
            return Single.just(SimplifyMap())
        }
        val token = SimplifyMap()
            .set("id", UUID.randomUUID().toString())
            .set("card", SimplifyMap().apply { putAll(card) }.set("number", number.takeLast(4)))
        secureRequestData?.let { token.set("secureRequestData", it) }
        return Single.just(token)
    }
}
