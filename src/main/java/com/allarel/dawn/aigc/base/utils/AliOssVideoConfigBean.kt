/*
 * Holds the media id, request id, upload address and upload auth strings, read from JSON keys of
 * the same names by Gson.
 */
package com.allarel.dawn.aigc.base.utils

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AliOssVideoConfigBean(
    @SerializedName("mediaId") val mediaId: String,
    @SerializedName("reqId") val reqId: String,
    @SerializedName("uploadAddress") val uploadAddress: String,
    @SerializedName("uploadAuth") val uploadAuth: String,
) : Serializable {
}
