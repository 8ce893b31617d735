/*
 * Gson model for a response with code, message, data and uuid keys, each nullable and null by
 * default.
 */
package com.allarel.dawn.aigc.base.http.bean

import com.google.gson.annotations.SerializedName

open class AppResp<T>(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: T? = null,
    @SerializedName("uuid")
    val uuid: String? = null
)
