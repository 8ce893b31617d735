package com.allarel.dawn.aigc.record

/**
 * 创作记录实体类
 */
data class CompositionResponse(
    val code: Int,
    val data: RecordData,
    val date: String,
    val errorCode: Int,
    val msg: String
)
