/*
 * Checks fixed per-country answers from CountrySettings and AppSettings. These cover the default
 * country, its currency and print services, the category screen and its list, the logos, and
 * whether pickup or delivery is offered for a category item. Each assertion reads a constant
 * value, so no setup or call order is needed.
 */
package com.zenvatia.printicularandroid.settings

import com.zenvatia.printicularandroid.model.CategoryListItem
import com.zenvatia.printicularandroid.screen.choosecategory.model.CategoryScreenVariant

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SettingsTest {

    @Test
    fun countrySettingsGiveEachCountrysInfoCurrencyAndPrintServices() {
        // The default country must be the United States.
        val us = CountrySettings.defaultCountryEnum
        assertEquals(CountrySettings.UNITED_STATES_OF_AMERICA, us)
        assertEquals("US", us.countryInfo.countryCode)
        assertEquals(CurrencySettings.US, us.currencySettings)
        // US orders use print service 7, with 21 as the fallback.
        assertEquals(7, us.defaultPrintServiceSettings.basePrintServiceId)
        assertEquals(21, us.defaultPrintServiceSettings.fallbackPrintServiceId)
        assertTrue(us.doesAlwaysUsePreferredPrintServiceButton())
        val canada = CountrySettings.CANADA
        assertEquals("CA", canada.countryInfo.countryCode)
        // Canada has no base print service and no delivery, and does not always use the preferred
        // print service button.
        assertNull(canada.defaultPrintServiceSettings.basePrintServiceId)
        assertFalse(canada.defaultPrintServiceSettings.deliveryEnabled)
        assertFalse(canada.doesAlwaysUsePreferredPrintServiceButton())
    }

    @Test
    fun appSettingsAnswerPerCountry() {
        val us = CountrySettings.UNITED_STATES_OF_AMERICA
        assertTrue(AppSettings.isCategoryScreenEnabled(us))
        // The US list has 12 categories, with PHOTO_PRINTS first.
        assertEquals(12, AppSettings.getCategoryList(us).size)
        assertEquals(CategoryListItem.PHOTO_PRINTS, AppSettings.getCategoryList(us).first())
        assertEquals("photo-prints-now", AppSettings.getLeftLogo(us))
        assertEquals("cvs", AppSettings.getRightLogo(us))
        val gb = CountrySettings.UNITED_KINGDOM
        // The United Kingdom has no category screen, an empty category list and no left logo.
        assertFalse(AppSettings.isCategoryScreenEnabled(gb))
        assertTrue(AppSettings.getCategoryList(gb).isEmpty())
        assertNull(AppSettings.getLeftLogo(gb))
        // The variant and postal-code search take no country, so they are the same for all
        // countries.
        assertEquals(CategoryScreenVariant.GRID, AppSettings.categoryScreenVariant)
        assertTrue(AppSettings.isPostalCodeSearchEnabled)
    }

    @Test
    fun pickupAndDeliveryDependOnTheItemAlone() {
        // Countries vary between these cases while the results follow the item: PUZZLE has no
        // pickup, CANVAS has pickup, ORNAMENT has no delivery, and PUZZLE has delivery.
        assertFalse(AppSettings.isPickupAvailable(CategoryListItem.PUZZLE, CountrySettings.UNITED_STATES_OF_AMERICA))
        assertTrue(AppSettings.isPickupAvailable(CategoryListItem.CANVAS, CountrySettings.AUSTRALIA))
        assertFalse(AppSettings.isDeliveryAvailable(CategoryListItem.ORNAMENT, CountrySettings.CANADA))
        assertTrue(AppSettings.isDeliveryAvailable(CategoryListItem.PUZZLE, CountrySettings.UNITED_KINGDOM))
    }
}
