/*
 * Application that creates its analytics backend when constructed and initialises it with itself
 * in onCreate. The companion holds one PrinticularOrder, which every caller in the process shares
 * as the order in progress.
 */
package com.zenvatia.printicularandroid

import android.app.Application

import com.zenvatia.printicularandroid.analytics.AnalyticsInterface
import com.zenvatia.printicularandroid.analytics.MetaAnalytics
import com.zenvatia.printicularandroid.model.PrinticularOrder

class PrinticularApplication : Application() {

    val analytics: AnalyticsInterface = MetaAnalytics()

    override fun onCreate() {
        super.onCreate()
        analytics.init(this)
    }

    companion object {
        private val printicularOrder = PrinticularOrder()

        /** The order in progress. */
        fun getPrinticularOrder(): PrinticularOrder = printicularOrder
    }
}
