/*
 * Wraps Stripe's blocking card-token call in a Single, so the network call runs on the subscribing
 * thread at subscription time.
 */
package com.galvaren.paymentsdk

import com.stripe.android.Stripe
import com.stripe.android.model.CardParams

import io.reactivex.Single

class StripePaymentController(private val stripe: Stripe)  {

    fun getCardToken(cardParams : CardParams): Single<String> {
        return Single.create { emitter ->
            val result = stripe.createCardTokenSynchronous(cardParams, null, null)
            // A null result emits an empty id rather than an error.
            val id = result?.id ?: ""
            emitter.onSuccess(id)
        }
    }
}
