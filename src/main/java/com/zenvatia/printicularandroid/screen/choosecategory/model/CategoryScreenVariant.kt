/*
 * Layouts for the category screen; GRID is the only one.
 */
package com.zenvatia.printicularandroid.screen.choosecategory.model

enum class CategoryScreenVariant {
    GRID
}
