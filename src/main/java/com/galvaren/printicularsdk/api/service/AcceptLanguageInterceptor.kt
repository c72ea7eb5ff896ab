package com.galvaren.printicularsdk.api.service

import android.os.Build
import android.os.LocaleList

import java.util.Locale

import kotlin.math.roundToInt

import okhttp3.Interceptor
import okhttp3.Response

/**
 * An Interceptor class that evaluates the accepted languages of the device and
 * adds it as the Accept-Language request header.
 *
 * It adjusts the qvalues so the first language (the system's default) has the
 * highest weight. The rest is chosen as a fallback list.
 */
class AcceptLanguageInterceptor() : Interceptor {

    companion object {
        const val ACCEPT_LANGUAGE = "Accept-Language"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder()
                .header(ACCEPT_LANGUAGE, getLanguage())
                .build()

        return chain.proceed(newRequest)
    }

    /**
     * From API 24 this builds up to ten language tags with falling weights. Older devices send
     * only the default locale's language code, with no q-value.
     */
    private fun getLanguage(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val maxLanguages = 10
            var tags = ""
            var weight = 1.0
            // The cap of ten keeps every weight above zero: the tenth tag gets q=0.1.
            val max = minOf(LocaleList.getAdjustedDefault().size(), maxLanguages)

            for (i in 0 until max) {
                // Rounds to one decimal because repeated subtraction of .1 drifts, e.g.
                // 0.7000000000000001 becomes 0.7. Three locales give "en-US;q=1.0, fr-FR;q=0.9,
                // de;q=0.8".
                val qValue = (10 * weight).roundToInt() / 10.0
                tags += LocaleList.getAdjustedDefault().get(i).toLanguageTag() + ";q=" + qValue
                if (i != max - 1) {
                    tags += ", "
                }
                weight -= .1
            }

            tags
        } else Locale.getDefault().language
    }
}
