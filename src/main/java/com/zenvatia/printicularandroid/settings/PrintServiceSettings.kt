/*
 * Immutable data-class implementation of IPrintServiceSettings; equal values compare equal and
 * copy can change one field.
 */
package com.zenvatia.printicularandroid.settings

data class PrintServiceSettings(
    override val useBothPickupAndDelivery: Boolean,
    override val deliveryEnabled: Boolean,
    override val basePrintServiceId: Int?,
    override val basePrintServiceIdStrict: Boolean,
    override val fallbackPrintServiceId: Int?
) : IPrintServiceSettings
