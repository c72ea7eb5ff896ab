/*
 * Checks ButtonResolver's choice of ButtonSettings for pickup, from country code, print service id
 * and an optional store, and for delivery, from country alone. store() builds an anonymous IStore
 * in which only the named fields are set and the rest are null. Together the cases show that
 * country codes match in any case, while store names, store types and retailer ids must match in
 * the case tested.
 */
package com.zenvatia.printicularandroid.settings

import com.galvaren.printicularsdk.model.jsonapi.base.IStore

import org.junit.Assert.assertEquals
import org.junit.Test

class ButtonResolverTest {

    private fun store(retailerId: String? = null, name: String? = null, storeType: String? = null) = object : IStore {
        override fun getRetailerId() = retailerId
        override fun getName() = name
        override fun getStoreType() = storeType
    }

    @Test
    fun pickupButtonForAPrintServiceAndStore() {
        // Service 2 with retailer "DR" in the US gives DUANE_READE; service 14 in GB gives FUJI_UK
        // with no store at all.
        assertEquals(ButtonSettings.DUANE_READE, ButtonResolver.getPickupSettings("US", 2, store(retailerId = "DR")))
        assertEquals(ButtonSettings.FUJI_UK, ButtonResolver.getPickupSettings("GB", 14))
    }

    @Test
    fun kodakDependsOnCountryAndStoreName() {
        // For service 7, a US store named "NAVARRO 12" gives NAVARRO. "Navarro" or no store gives
        // CVS. Any store in Canada gives DEFAULT_PICKUP.
        assertEquals(ButtonSettings.NAVARRO, ButtonResolver.getPickupSettings("us", 7, store(name = "NAVARRO 12")))
        assertEquals(ButtonSettings.CVS, ButtonResolver.getPickupSettings("US", 7, store(name = "Navarro")))
        assertEquals(ButtonSettings.CVS, ButtonResolver.getPickupSettings("US", 7))
        assertEquals(ButtonSettings.DEFAULT_PICKUP, ButtonResolver.getPickupSettings("CA", 7, store(name = "NAVARRO")))
    }

    @Test
    fun getPixDependsOnStoreType() {
        // For service 45, a store type that holds both "getpixca" and "Staples" must give STAPLES,
        // not GETPIX.
        assertEquals(ButtonSettings.STAPLES, ButtonResolver.getPickupSettings("CA", 45, store(storeType = "getpixca Staples")))
        assertEquals(ButtonSettings.LOBLAWS, ButtonResolver.getPickupSettings("CA", 45, store(storeType = "LOBLAWS")))
        assertEquals(ButtonSettings.FUJI_CA, ButtonResolver.getPickupSettings("CA", 45, store(storeType = "fujifilmca")))
        assertEquals(ButtonSettings.GETPIX, ButtonResolver.getPickupSettings("CA", 45, store(storeType = "getpixca")))
        // An unknown store type or no store falls back to KIOSK.
        assertEquals(ButtonSettings.KIOSK, ButtonResolver.getPickupSettings("CA", 45, store(storeType = "other")))
        assertEquals(ButtonSettings.KIOSK, ButtonResolver.getPickupSettings("CA", 45))
    }

    @Test
    fun walgreensAndIndependentsDependOnTheStore() {
        // Lower-case "dr" does not match, so it falls through to WALGREENS.
        assertEquals(ButtonSettings.WALGREENS, ButtonResolver.getPickupSettings("US", 2, store(retailerId = "dr")))
        assertEquals(ButtonSettings.WALGREENS, ButtonResolver.getPickupSettings("US", 2))
        assertEquals(ButtonSettings.TEDS, ButtonResolver.getPickupSettings("AU", 13, store(storeType = "TEDS")))
        // "teds" in lower case misses TEDS and gets DEFAULT_PICKUP, as does no store.
        assertEquals(ButtonSettings.DEFAULT_PICKUP, ButtonResolver.getPickupSettings("AU", 13, store(storeType = "teds")))
        assertEquals(ButtonSettings.DEFAULT_PICKUP, ButtonResolver.getPickupSettings("AU", 13))
    }

    @Test
    fun unknownPrintServicesFallBackByCountryAndDeliveryByNz() {
        // Unknown service 999 gives GB_PICKUP for "gb" and DEFAULT_PICKUP elsewhere; delivery is
        // NZ_DELIVERY only for New Zealand.
        assertEquals(ButtonSettings.GB_PICKUP, ButtonResolver.getPickupSettings("gb", 999))
        assertEquals(ButtonSettings.DEFAULT_PICKUP, ButtonResolver.getPickupSettings("US", 999))
        assertEquals(ButtonSettings.NZ_DELIVERY, ButtonResolver.getDeliverySettings("nz"))
        assertEquals(ButtonSettings.DEFAULT_DELIVERY, ButtonResolver.getDeliverySettings("GB"))
    }
}
