package com.allarel.dawn.aigc.aiedit.entity

/**
 * 流结果数据
 */
data class StreamResultData(
    val streamContent: String?,
    val bussType: String,
    val result: String?
)
