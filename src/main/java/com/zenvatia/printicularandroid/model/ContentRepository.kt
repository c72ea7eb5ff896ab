package com.zenvatia.printicularandroid.model

import android.content.Context

import com.galvaren.printicularsdk.api.service.JsonApiServiceGenerator
import com.galvaren.printicularsdk.api.service.PrinticularService
import com.galvaren.printicularsdk.model.jsonapi.content.Content
import com.galvaren.printicularsdk.sdk.Sdk
import com.zenvatia.printicularandroid.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the confirmation contents that the API gave, for every screen that asks.
 */
class ContentRepository {

    /**
     * The kept confirmation content whose print services hold the order's print service. While
     * none are kept, it asks the API for them, once at a time, and returns null meanwhile.
     */
    fun getConfirmationContent(context: Context, order: PrinticularOrder): Content? {
        val kept = contents
        if (kept != null) {
            val printServiceId = order.printServiceId?.toString()
            return kept.firstOrNull { content -> content.printServices?.any { it.id == printServiceId } == true }
        }
        if (!requesting) {
            requesting = true
            val sdk = Sdk(context.getString(R.string.base_url), context.getString(R.string.client_key),
                context.getString(R.string.user_agent))
            JsonApiServiceGenerator.createService(sdk, PrinticularService::class.java, false)
                .getContents(CONFIRMATION_CONTENT_TYPE)
                .enqueue(object : Callback<Array<Content>> {
                    override fun onResponse(call: Call<Array<Content>>, response: Response<Array<Content>>) {
                        contents = response.body()
                        requesting = false
                    }

                    override fun onFailure(call: Call<Array<Content>>, t: Throwable) {
                        requesting = false
                    }
                })
        }
        return null
    }

    companion object {
        const val CONFIRMATION_CONTENT_TYPE = "confirmation"

        @Volatile
        private var contents: Array<Content>? = null

        @Volatile
        private var requesting = false
    }
}
