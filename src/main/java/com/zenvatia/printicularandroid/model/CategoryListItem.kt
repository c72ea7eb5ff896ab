/*
 * Product categories that settings list per country and analytics takes as a purchase's selected
 * category.
 */
package com.zenvatia.printicularandroid.model

enum class CategoryListItem {
    PHOTO_PRINTS,
    PHOTO_BOOKS,
    CANVAS,
    POSTERS,
    PRINT_PANELS,
    WALL_ARTS,
    FLOATING_FRAMES,
    CARDS,
    PHOTO_MUGS,
    ORNAMENT,
    MAGNETS,
    PUZZLE,
    COASTERS,
    WALL_DECOR
}
