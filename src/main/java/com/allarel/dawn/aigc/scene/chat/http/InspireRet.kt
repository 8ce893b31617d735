package com.allarel.dawn.aigc.scene.chat.http

/**
 * Every field is nullable, so callers must handle missing assists or counts.
 */
data class InspireRet(
    val assists: List<String>?,  //    string	助拳
    val left: Int?,     //    integer	剩余助拳次数
    val total: Int?     //    integer	已获得助拳次数
)
