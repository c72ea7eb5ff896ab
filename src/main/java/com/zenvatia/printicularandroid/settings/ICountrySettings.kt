/*
 * Per-country settings: the country, its currency, default print service settings and a
 * preferred-button flag.
 */
package com.zenvatia.printicularandroid.settings

interface ICountrySettings {
    val countryInfo: CountryInfo
    val currencySettings: CurrencySettings
    val defaultPrintServiceSettings: IPrintServiceSettings

    fun doesAlwaysUsePreferredPrintServiceButton(): Boolean
}
