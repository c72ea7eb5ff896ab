/*
 * App-wide settings: which category screen layout to use and whether postal code search is on,
 * plus per-country answers on the category screen, the category list, left and right logos, and
 * whether pickup or delivery is offered for a category.
 */
package com.zenvatia.printicularandroid.settings

import com.zenvatia.printicularandroid.model.CategoryListItem
import com.zenvatia.printicularandroid.screen.choosecategory.model.CategoryScreenVariant

interface IAppSettings {
    val categoryScreenVariant: CategoryScreenVariant
    val isPostalCodeSearchEnabled: Boolean

    fun isCategoryScreenEnabled(currentCountry: CountrySettings): Boolean

    fun getCategoryList(currentCountry: CountrySettings): List<CategoryListItem>

    fun getLeftLogo(currentCountry: CountrySettings): String?

    fun getRightLogo(currentCountry: CountrySettings): String?

    fun isPickupAvailable(categoryListItem: CategoryListItem, currentCountry: CountrySettings): Boolean

    fun isDeliveryAvailable(categoryListItem: CategoryListItem, currentCountry: CountrySettings): Boolean
}
