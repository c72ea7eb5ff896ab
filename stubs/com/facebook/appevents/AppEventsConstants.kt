/*
 * Stand-in for the Facebook app-events constants that the app reads.
 */
package com.facebook.appevents

object AppEventsConstants {
    const val EVENT_NAME_SEARCHED = "fb_mobile_search"
    const val EVENT_PARAM_CONTENT_TYPE = "fb_content_type"
    const val EVENT_PARAM_CURRENCY = "fb_currency"
    const val EVENT_PARAM_NUM_ITEMS = "fb_num_items"
    const val EVENT_PARAM_SEARCH_STRING = "fb_search_string"
}
