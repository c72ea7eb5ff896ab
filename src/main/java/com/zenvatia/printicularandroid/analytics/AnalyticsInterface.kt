/*
 * Contract for an analytics backend. init takes the Application, and PrinticularApplication calls
 * it from onCreate; the other calls log purchases, cart additions and removals, screens, dialogs
 * shown and dismissed, country choices, searches, notification permission status and generic
 * events. The four logEvent overloads share category, subcategory, action, label and value, and
 * add in turn nothing, a parameter map, an error code and message, or both; logError carries the
 * error fields without a category.
 */
package com.zenvatia.printicularandroid.analytics

import android.app.Application

import com.galvaren.printicularsdk.model.jsonapi.base.IOrder
import com.galvaren.printicularsdk.model.jsonapi.base.IProduct
import com.zenvatia.printicularandroid.model.CategoryListItem
import com.zenvatia.printicularandroid.model.DialogData
import com.zenvatia.printicularandroid.model.PrinticularOrder
import com.zenvatia.printicularandroid.settings.CountrySettings

interface AnalyticsInterface {

    enum class Category {
        USER_INTERACTION
    }

    enum class SubCategory {
        CART,
        NAVIGATION
    }

    enum class PermissionStatus

    fun init(application: Application?)

    /**
     * Every argument is nullable, so an implementation must cope with a purchase logged without an
     * order, settings or category.
     */
    fun logPurchase(printicularOrder: PrinticularOrder?, order: IOrder?, countrySettings: CountrySettings?, selectedCategory: CategoryListItem?)

    fun logAddToCart(product: IProduct)

    fun logRemoveFromCart(product: IProduct)

    fun logScreen(screenName: String?)

    fun logDialog(data: DialogData)

    fun dismissDialog(data: DialogData)

    fun logEvent(category: Category?, subCategory: SubCategory?, action: String, label: String?, value: Int?)

    fun logEvent(category: Category?, subCategory: SubCategory?, action: String, label: String?, value: Int?, parameters: Map<String, String>?)

    fun logEvent(category: Category?, subCategory: SubCategory?, action: String, label: String?, value: Int?, errorCode: String?, errorMessage: String?)

    fun logEvent(category: Category?, subCategory: SubCategory?, action: String, label: String?, value: Int?, errorCode: String?, errorMessage: String?, parameters: Map<String, String>?)

    fun logError(action: String, label: String?, value: Int?, errorCode: String?, errorMessage: String?)

    fun logSelectCountry(countryCode: String?)

    fun logSearch(searchTerm: String?)

    fun logNotificationStatus(status: PermissionStatus)
}
