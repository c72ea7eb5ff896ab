/*
 * Enumerates the supported countries, giving each one country info, currency settings and default
 * print-service settings through ICountrySettings. Only the United States turns on
 * alwaysUsePreferredPrintServiceButton. The other countries keep the false default, which
 * doesAlwaysUsePreferredPrintServiceButton reports. Adding a constant here requires a new branch
 * in each exhaustive when in AppSettings.
 */
package com.zenvatia.printicularandroid.settings

/**
 * Each country MUST have an associated set of settings
 */
enum class CountrySettings(
    override val countryInfo: CountryInfo,
    override val currencySettings: CurrencySettings,
    override val defaultPrintServiceSettings: IPrintServiceSettings,
    private val alwaysUsePreferredPrintServiceButton: Boolean = false
) : ICountrySettings {
    UNITED_STATES_OF_AMERICA(
        countryInfo = CountryInfo.US,
        currencySettings = CurrencySettings.US,
        defaultPrintServiceSettings = PrintServiceSettings(useBothPickupAndDelivery = true, deliveryEnabled = true, basePrintServiceId = 7, basePrintServiceIdStrict = true, fallbackPrintServiceId = 21),
        alwaysUsePreferredPrintServiceButton = true
    ),
    UNITED_KINGDOM(
        countryInfo = CountryInfo.GB,
        currencySettings = CurrencySettings.GB,
        defaultPrintServiceSettings = PrintServiceSettings(useBothPickupAndDelivery = true, deliveryEnabled = true, basePrintServiceId = 14, basePrintServiceIdStrict = false, fallbackPrintServiceId = null)
    ),
    /**
     * Canada is the only country with delivery off, useBothPickupAndDelivery false and no base
     * print service id, leaving just fallback id 38 set.
     */
    CANADA(
        countryInfo = CountryInfo.CA,
        currencySettings = CurrencySettings.CA,
        defaultPrintServiceSettings = PrintServiceSettings(useBothPickupAndDelivery = false, deliveryEnabled = false, basePrintServiceId = null, basePrintServiceIdStrict = true, fallbackPrintServiceId = 38)
    ),
    AUSTRALIA(
        countryInfo = CountryInfo.AU,
        currencySettings = CurrencySettings.AU,
        defaultPrintServiceSettings = PrintServiceSettings(useBothPickupAndDelivery = true, deliveryEnabled = true, basePrintServiceId = 13, basePrintServiceIdStrict = true, fallbackPrintServiceId = 67)
    );

    override fun doesAlwaysUsePreferredPrintServiceButton(): Boolean {
        return alwaysUsePreferredPrintServiceButton
    }

    companion object {
        /**
         * Set to UNITED_STATES_OF_AMERICA, the only constant with
         * alwaysUsePreferredPrintServiceButton enabled.
         */
        val defaultCountryEnum: CountrySettings = UNITED_STATES_OF_AMERICA
    }
}
