/*
 * Named keys for button configurations, including default pickup and delivery ones; the constants
 * carry no data of their own.
 */
package com.zenvatia.printicularandroid.settings

enum class ButtonSettings {
    DEFAULT_PICKUP,
    DEFAULT_DELIVERY,
    NZ_DELIVERY,
    GB_PICKUP,
    CVS,
    NAVARRO,
    WALGREENS,
    DUANE_READE,
    KIOSK,
    STAPLES,
    LOBLAWS,
    FUJI_CA,
    GETPIX,
    TEDS,
    FUJI_UK,
    KITAMURA,
    HENRYS_CA,
    SAMSCLUB,
    BARTELL,
    WAREHOUSE,
    SUPER_FARMACIA,
    KINNEY_DRUGS,
    FOTOFIRST,
    FUJI_AFRICA
}
