package com.zenvatia.printicularandroid.model

/**
 * A dialog being shown; its type names the analytics event, e.g. ERROR gives
 * "displayed_error_dialog".
 */
data class DialogData(
    val dialogType: DialogType,
    val dialogMessage: String? = null,
    val errorCode: Int? = null,
    val errorMessage: String? = null,
    val dialogDisplayTime: Long = System.currentTimeMillis()
) {
    enum class DialogType {
        ERROR,
        LOADING
    }
}
