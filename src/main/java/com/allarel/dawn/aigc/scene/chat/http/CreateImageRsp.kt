package com.allarel.dawn.aigc.scene.chat.http

/**
 * @description:  创建图片 rsp
 */
data class CreateImageRsp(
    val taskId: String?,
    val intervalSecond: Int?,
    val totalTimes: Int?,
    val usedTimes: Int?
)
