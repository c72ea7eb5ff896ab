/*
 * Stand-in for the Facebook app-events logger, an ad and analytics service that is not rebuilt:
 * each event is written with its parameters to the Android log, under the tag AppEventsLogger.
 */
package com.facebook.appevents

import android.content.Context
import android.os.Bundle
import android.util.Log

import java.math.BigDecimal
import java.util.Currency

class AppEventsLogger private constructor() {

    fun logEvent(eventName: String, parameters: Bundle?) {
        Log.i(TAG, "$eventName $parameters")
    }

    fun logPurchase(purchaseAmount: BigDecimal?, currency: Currency, parameters: Bundle?) {
        Log.i(TAG, "purchase $purchaseAmount $currency $parameters")
    }

    companion object {
        const val TAG = "AppEventsLogger"

        fun newLogger(context: Context): AppEventsLogger = AppEventsLogger()
    }
}
