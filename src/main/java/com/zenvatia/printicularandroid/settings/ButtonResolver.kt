/*
 * Picks the ButtonSettings shown for delivery and pickup from a country code, a numeric print
 * service id and an optional store. Delivery depends only on the country code. Pickup branches on
 * the print service id, and four ids also inspect the store's retailer id, name or store type.
 * Country codes are compared ignoring case, while the store checks against NAVARRO, TEDS and DR
 * are case-sensitive.
 */
package com.zenvatia.printicularandroid.settings

import com.galvaren.printicularsdk.model.jsonapi.base.IStore
import com.zenvatia.printicularandroid.settings.ButtonSettings.*
import java.util.Locale

object ButtonResolver {

    private const val NAVARRO = "NAVARRO"
    private const val TEDS = "TEDS"
    private const val DR = "DR"
    private const val GETPIX_CA = "getpixca"
    private const val FUJI_FILM_CA = "fujifilmca"
    private const val TEDS_PHOTO = "tedsphoto"
    private const val LOBLAWS = "loblaws"
    private const val STAPLES = "staples"
    private const val COUNTRY_CODE_US = "US"
    private const val COUNTRY_CODE_GB = "GB"
    private const val COUNTRY_CODE_NZ = "NZ"

    fun getDeliverySettings(countryCode: String): ButtonSettings =
        when {
            COUNTRY_CODE_NZ.equals(countryCode, true) -> NZ_DELIVERY
            else -> DEFAULT_DELIVERY
        }

    /**
     * Ids with no branch fall back by country: "gb" in any case gives GB_PICKUP, and anything else
     * gives DEFAULT_PICKUP. The store defaults to null, which each store-aware helper treats as no
     * match.
     */
    fun getPickupSettings(countryCode: String, printServiceId: Int, store: IStore? = null): ButtonSettings =
        when(printServiceId) {
            7 -> getKodakSettings(store, countryCode)
            45 -> getGetPixSettings(store)
            2 -> getWalgreensSettings(store)
            14 -> FUJI_UK
            34 -> KITAMURA
            70 -> HENRYS_CA
            20 -> SAMSCLUB
            18 -> BARTELL
            1 -> WAREHOUSE
            23 -> CVS
            59 -> SUPER_FARMACIA
            68 -> KINNEY_DRUGS
            24 -> FOTOFIRST
            26 -> FUJI_AFRICA
            13 -> getIndependentsSettings(store)
            else -> if (COUNTRY_CODE_GB.equals(countryCode, true)) GB_PICKUP else DEFAULT_PICKUP
        }

    private fun getWalgreensSettings(store: IStore?): ButtonSettings =
        if(store?.retailerId.equals(DR)) DUANE_READE else WALGREENS


    private fun getKodakSettings(store: IStore?, countryCode: String): ButtonSettings =
        if(COUNTRY_CODE_US.equals(countryCode, true)) {
            // Outside the US this returns DEFAULT_PICKUP. In the US, a name containing uppercase
            // NAVARRO selects that button, and anything else, including a null store, gets CVS.
            if (store?.name?.contains(NAVARRO) == true) ButtonSettings.NAVARRO else CVS
        } else DEFAULT_PICKUP

    private fun getIndependentsSettings(store: IStore?): ButtonSettings {
        val isTeds: Boolean = store?.storeType?.contains(TEDS) ?: false
        return if(TEDS_PHOTO.equals("photoprintsnow", true) || isTeds) ButtonSettings.TEDS else DEFAULT_PICKUP
    }

    private fun getGetPixSettings(store: IStore?): ButtonSettings {
        // Lowercasing lets the lowercase constants match in any case. A missing store or store
        // type returns KIOSK early. The checks run in order, so "staples getpixca" matches STAPLES
        // first.
        val storeType = store?.storeType?.lowercase(Locale.getDefault()) ?: return KIOSK

        return when {
            storeType.contains(STAPLES) -> ButtonSettings.STAPLES
            storeType.contains(LOBLAWS) -> ButtonSettings.LOBLAWS
            storeType.contains(FUJI_FILM_CA) -> FUJI_CA
            storeType.contains(GETPIX_CA) -> GETPIX
            else -> KIOSK
        }
    }
}
