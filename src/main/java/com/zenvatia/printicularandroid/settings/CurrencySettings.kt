/*
 * Currencies keyed by the same codes as CountryInfo's four countries.
 */
package com.zenvatia.printicularandroid.settings

enum class CurrencySettings {
    US,
    GB,
    CA,
    AU
}
