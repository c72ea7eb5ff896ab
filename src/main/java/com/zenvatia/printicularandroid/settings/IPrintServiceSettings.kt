/*
 * Print service settings: pickup and delivery flags, base and fallback service ids, strictness
 * flag.
 */
package com.zenvatia.printicularandroid.settings

interface IPrintServiceSettings {
    val useBothPickupAndDelivery: Boolean
    val deliveryEnabled: Boolean
    val basePrintServiceId: Int?
    val basePrintServiceIdStrict: Boolean
    val fallbackPrintServiceId: Int?
}
