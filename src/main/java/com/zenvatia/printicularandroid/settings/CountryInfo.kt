/*
 * A country's two-letter code and name; the private constructor limits instances to the four
 * companion values.
 */
package com.zenvatia.printicularandroid.settings

/**
 * A country's code and its name.
 */
class CountryInfo private constructor(val countryCode: String, val name: String) {

    companion object {
        val US = CountryInfo("US", "United States")
        val GB = CountryInfo("GB", "United Kingdom")
        val CA = CountryInfo("CA", "Canada")
        val AU = CountryInfo("AU", "Australia")
    }
}
