/*
 * Stand-in for the Simplify payment SDK's map, which no registry serves.
 */
package com.simplify.android.sdk

class SimplifyMap : LinkedHashMap<String, Any?>() {

    fun set(key: String, value: Any?): SimplifyMap {
        put(key, value)
        return this
    }
}
