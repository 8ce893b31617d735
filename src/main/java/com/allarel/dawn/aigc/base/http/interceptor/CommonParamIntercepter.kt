package com.allarel.dawn.aigc.base.http.interceptor

import com.allarel.dawn.aigc.base.http.UUIDUtil
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.utilcode.util.AppUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the common headers to every request; a header the request already has is kept.
 */
class CommonParamIntercepter : Interceptor {

    companion object {
        /** A fresh map each call, so callers may add to it (e.g. the token). */
        fun paramMap(): MutableMap<String, String> = mutableMapOf(
            "dawn-v" to AppUtils.getAppVersionName(),
            "platform" to "android",
            "device-id" to UUIDUtil.generateUUID(),
            "lang" to GaiLanguageUtils.curLanguage.languageCountryCode
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        paramMap().forEach { (key, value) ->
            if (request.header(key) == null) builder.addHeader(key, value)
        }
        return chain.proceed(builder.build())
    }
}
