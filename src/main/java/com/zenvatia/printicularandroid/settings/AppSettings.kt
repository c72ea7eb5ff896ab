/*
 * Answers per-country feature questions: whether the category screen shows, which product
 * categories it lists, which logo names flank it, and whether each category offers pickup and
 * delivery. Each country-keyed when lists every CountrySettings constant with no else branch, so
 * adding a country fails to compile until every function here handles it. Only the United States
 * gets the category screen, a non-empty category list and logos; the other countries get false,
 * empty lists or null.
 */
package com.zenvatia.printicularandroid.settings

import com.zenvatia.printicularandroid.model.CategoryListItem
import com.zenvatia.printicularandroid.model.CategoryListItem.*
import com.zenvatia.printicularandroid.screen.choosecategory.model.CategoryScreenVariant
import com.zenvatia.printicularandroid.screen.choosecategory.model.CategoryScreenVariant.GRID
import com.zenvatia.printicularandroid.settings.CountrySettings.*

object AppSettings : IAppSettings {

    // Fixed at GRID for every country, since it takes no country argument.
    override val categoryScreenVariant: CategoryScreenVariant
        get() = GRID

    override fun isCategoryScreenEnabled(currentCountry: CountrySettings): Boolean
        = when (currentCountry) {
            UNITED_STATES_OF_AMERICA -> true
            UNITED_KINGDOM -> false
            CANADA -> false
            AUSTRALIA -> false
        }

    override fun getCategoryList(currentCountry: CountrySettings): List<CategoryListItem> =
        when (currentCountry) {
            UNITED_STATES_OF_AMERICA -> listOf(
                PHOTO_PRINTS,
                PHOTO_BOOKS,
                CANVAS,
                POSTERS,
                PRINT_PANELS,
                WALL_ARTS,
                FLOATING_FRAMES,
                CARDS,
                PHOTO_MUGS,
                ORNAMENT,
                MAGNETS,
                PUZZLE
            )
            UNITED_KINGDOM -> emptyList()
            CANADA -> emptyList()
            AUSTRALIA -> emptyList()
        }

    // Returns a logo name, or null when a country shows none, so callers must handle null for
    // every country except the United States.
    override fun getLeftLogo(currentCountry: CountrySettings): String?
        = when (currentCountry) {
            UNITED_STATES_OF_AMERICA -> "photo-prints-now"
            UNITED_KINGDOM -> null
            CANADA -> null
            AUSTRALIA -> null
        }


    override fun getRightLogo(currentCountry: CountrySettings): String?
        = when (currentCountry) {
            UNITED_STATES_OF_AMERICA -> "cvs"
            UNITED_KINGDOM -> null
            CANADA -> null
            AUSTRALIA -> null
        }

    // Decided by category alone, without consulting the country. For example, PUZZLE is in the
    // United States list, gets false here and true from isDeliveryAvailable, so it is
    // delivery-only.
    override fun isPickupAvailable(categoryListItem: CategoryListItem, currentCountry: CountrySettings): Boolean =
        when(categoryListItem) {
            COASTERS -> false
            PUZZLE -> false
            WALL_DECOR -> false
            else -> true
        }

    override fun isDeliveryAvailable(categoryListItem: CategoryListItem, currentCountry: CountrySettings): Boolean =
        when(categoryListItem) {
            FLOATING_FRAMES -> false
            ORNAMENT -> false
            else -> true
        }

    override val isPostalCodeSearchEnabled: Boolean
        get() = true

}
