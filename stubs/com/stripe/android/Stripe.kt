/*
 * Stand-in for the Stripe Android SDK. A payment service is not rebuilt: this answers on the
 * spot, with no network, and never charges anything.
 */
package com.stripe.android

import android.content.Context

import com.stripe.android.model.CardParams
import com.stripe.android.model.Token

import java.util.UUID

class Stripe(context: Context, val publishableKey: String) {

    /** A Token with a fresh id, or null for a card with no number. */
    fun createCardTokenSynchronous(cardParams: CardParams, idempotencyKey: String?, stripeAccountId: String?): Token? =
        if (cardParams.number.isEmpty()) null else Token("tok_" + UUID.randomUUID())
}
