/*
 * Describes a device and its user, with Gson mapping each property to a snake_case JSON key, such
 * as genderPrefer to gender_pref; every field is nullable.
 */
package com.allarel.dawn.aigc.scene.square.http

import com.google.gson.annotations.SerializedName

data class DeviceVer(
    @SerializedName("device_id") val deviceId: String?,
    @SerializedName("device_type") val deviceType: String?,
    @SerializedName("model_type") val modelType: String?,
    @SerializedName("operating_system") val operatingSystem: String?,
    @SerializedName("os_version") val osVersion: String?,
    @SerializedName("user_id") val userId: String?,
    @SerializedName("gender_pref") val genderPrefer: Int?,
)
