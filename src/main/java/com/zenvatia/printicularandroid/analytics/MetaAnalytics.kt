/*
 * Sends the app's analytics events to Meta's App Events logger through the shared
 * AnalyticsInterface. init must succeed first, because it creates the logger that the other
 * methods write to. The generic logEvent overloads fill a Bundle with category, sub-category,
 * label, value, optional error fields and extra parameters, then log it under the action name. The
 * cart and dialog methods route through these overloads, while logPurchase, logScreen, logError,
 * logSelectCountry and logSearch build their own bundles.
 */
package com.zenvatia.printicularandroid.analytics

import android.app.Application
import android.os.Bundle

import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.galvaren.printicularsdk.model.jsonapi.base.IOrder
import com.galvaren.printicularsdk.model.jsonapi.base.IProduct
import com.zenvatia.printicularandroid.analytics.AnalyticsInterface.Category
import com.zenvatia.printicularandroid.analytics.AnalyticsInterface.PermissionStatus
import com.zenvatia.printicularandroid.analytics.AnalyticsInterface.SubCategory
import com.zenvatia.printicularandroid.model.CategoryListItem
import com.zenvatia.printicularandroid.model.DialogData
import com.zenvatia.printicularandroid.model.PrinticularOrder
import com.zenvatia.printicularandroid.settings.CountrySettings

import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

class MetaAnalytics : AnalyticsInterface {

    /**
     * Set only by init; a logging call made before a successful init finds it uninitialized, and
     * Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var eventLogger: AppEventsLogger

    override fun init(application: Application?) {
        // A null application leaves the logger unset.
        application ?: return
        eventLogger = AppEventsLogger.newLogger(application.baseContext)
    }

    override fun logPurchase(printicularOrder: PrinticularOrder?, order: IOrder?, countrySettings: CountrySettings?, selectedCategory: CategoryListItem?) {
        order ?: return
        // Sums line-item quantities and counts a null quantity as 0, so quantities 2, null and 3
        // give 5; a null item list also gives 0.
        val numItems = order.lineItems?.run {
            sumOf { it.quantity ?: 0 }
        } ?: 0
        val params =  Bundle()
        params.putString(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, numItems.toString())
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, ORDER)
        // Falls back to USD when the order has no currency, both for this parameter and for the
        // Currency passed below.
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, order.currency ?: "USD")
        // A null total gives a null purchase amount.
        val value = order.total?.let {
            BigDecimal(it)
        }
        eventLogger.logPurchase(value, Currency.getInstance(order.currency ?: "USD"), params)
    }

    override fun logAddToCart(product: IProduct) {
        logEvent(Category.USER_INTERACTION, SubCategory.CART,"add_product_to_cart", product.name, null, null)
    }

    override fun logRemoveFromCart(product: IProduct) {
        logEvent(Category.USER_INTERACTION, SubCategory.CART,"remove_product_from_cart", product.name, null, null)
    }

    override fun logScreen(screenName: String?) {
        val b = Bundle()
        // A null screen name is logged as an empty string under screen_name.
        b.putString(SCREEN_NAME_KEY, screenName ?: "")
        eventLogger.logEvent(EVENT_CATEGORY_VIEW_SCREEN, b)
    }

    override fun logDialog(data: DialogData) {
        val errCode = data.errorCode?.toString()
        // The action is built from the lower-cased dialog type, so a type printing as ERROR gives
        // displayed_error_dialog; the message becomes the label, and the error code and message go
        // to the error-field overload.
        logEvent(Category.USER_INTERACTION, SubCategory.NAVIGATION, "displayed_${data.dialogType.toString().lowercase(Locale.ROOT)}_dialog", data.dialogMessage, null, errCode, data.errorMessage)
    }

    override fun dismissDialog(data: DialogData) {
        // The label carries the milliseconds elapsed since the dialog's recorded display time.
        logEvent(Category.USER_INTERACTION, SubCategory.NAVIGATION, "dismissed_loading_dialog","User waited ${System.currentTimeMillis() - data.dialogDisplayTime} milliseconds for {name of api call} to dismiss", null, null, null)
    }

    override fun logEvent(
        category: Category?,
        subCategory: SubCategory?,
        action: String,
        label: String?,
        value: Int?
    ) {
        logEvent(category, subCategory, action, label, value, null)
    }

    override fun logEvent(
        category: Category?,
        subCategory: SubCategory?,
        action: String,
        label: String?,
        value: Int?,
        parameters: Map<String, String>?
    ) {
        val b = Bundle()
        b.putString(CATEGORY, category?.name)
        b.putString(SUB_CATEGORY, subCategory?.name)
        b.putString(LABEL, label)
        // A missing value is logged as 0, so a null cannot be told apart from an explicit zero.
        b.putInt(VALUE, value ?: 0)
        // Extra parameters are written after the fixed keys, so an entry named category, label or
        // value replaces that field.
        parameters?.entries?.forEach {
            b.putString(it.key, it.value)
        }
        eventLogger.logEvent(action, b)
    }

    override fun logEvent(
        category: Category?,
        subCategory: SubCategory?,
        action: String,
        label: String?,
        value: Int?,
        errorCode: String?,
        errorMessage: String?
    ) {
        // Delegates with no extra parameters to the overload that also writes error_code and
        // error_message.
        logEvent(category, subCategory, action, label, value, errorCode, errorMessage, null)
    }

    override fun logEvent(
        category: Category?,
        subCategory: SubCategory?,
        action: String,
        label: String?,
        value: Int?,
        errorCode: String?,
        errorMessage: String?,
        parameters: Map<String, String>?
    ) {
        val b = Bundle()
        b.putString(CATEGORY, category?.name)
        b.putString(SUB_CATEGORY, subCategory?.name)
        b.putString(LABEL, label)
        b.putInt(VALUE, value ?: 0)
        b.putString(ERROR_CODE, errorCode)
        b.putString(ERROR_MESSAGE, errorMessage)
        // As in the shorter overload, extra parameters can replace the fixed keys, including the
        // error fields.
        parameters?.entries?.forEach {
            b.putString(it.key, it.value)
        }
        eventLogger.logEvent(action, b)
    }

    override fun logError(
        action: String,
        label: String?,
        value: Int?,
        errorCode: String?,
        errorMessage: String?
    ) {
        val b = Bundle()
        // Errors carry the fixed error_category value in place of a caller-chosen category and
        // have no sub-category.
        b.putString(CATEGORY, ERROR_CATEGORY)
        b.putString(LABEL, label)
        b.putInt(VALUE, value ?: 0)
        b.putString(ERROR_CODE, errorCode)
        b.putString(ERROR_MESSAGE, errorMessage)
        eventLogger.logEvent(action, b)
    }

    override fun logSelectCountry(countryCode: String?) {
        // Matches the country code case-insensitively and logs the country's name for the first
        // match only; an unknown or null code logs nothing.
        CountrySettings.values().forEach {
            if (it.countryInfo.countryCode.equals(countryCode, true)) {
                val b = Bundle()
                b.putString(COUNTRY, it.countryInfo.name)
                eventLogger.logEvent(SELECT_COUNTRY, b)
                return
            }
        }
    }

    override fun logSearch(searchTerm: String?) {
        val b = Bundle()
        // Uses Meta's standard search event and parameter names, so the term is reported as a
        // search.
        b.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, searchTerm)
        eventLogger.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, b)
    }

    override fun logNotificationStatus(status: PermissionStatus) {
    }

    companion object {
        private const val SCREEN_NAME_KEY = "screen_name"
        private const val EVENT_CATEGORY_VIEW_SCREEN = "SCREEN"
        private const val CATEGORY = "category"
        private const val SUB_CATEGORY = "sub_category"
        private const val LABEL = "label"
        private const val VALUE = "value"
        private const val ERROR_CODE = "error_code"
        private const val ERROR_MESSAGE = "error_message"
        private const val ERROR_CATEGORY = "error_category"
        private const val SELECT_COUNTRY = "select_country"
        private const val COUNTRY = "country"
        private const val ORDER = "order"
    }
}
