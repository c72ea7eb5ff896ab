package com.zenvatia.printicularandroid.model

/**
 * The order in progress.
 */
class PrinticularOrder {
    /** The print service the order goes to. */
    var printServiceId: Int? = null
}
