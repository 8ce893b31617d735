/*
 * Paged role-list request body: Gson writes reqId as request_id, and page 0 with size 10 are the
 * defaults.
 */
package com.allarel.dawn.aigc.scene.square.http

import com.google.gson.annotations.SerializedName

data class RoleListReq(
    val messages: List<Message>? = null,
    val page: Int = 0,
    @SerializedName("request_id") val reqId: String,
    val size: Int = 10,
    val type: Int = 2,
    val user: DeviceVer
)
