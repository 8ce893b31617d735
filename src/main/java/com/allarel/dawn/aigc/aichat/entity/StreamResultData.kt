/*
 * Stream payload fields; only messageContent and bussType lack defaults, so both must be passed.
 */
package com.allarel.dawn.aigc.aichat.entity

data class StreamResultData(
    var messageContent:String?,
    val bussType:String ,
    var shotId:String? ="",
    val type:Int=5,
    val blockType:Int=1,
    val result:String? ="",
    val chatbotMessageId:String? = "",
    var versionCode:String? = ""
)
