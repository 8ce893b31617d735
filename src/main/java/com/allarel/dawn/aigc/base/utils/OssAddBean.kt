package com.allarel.dawn.aigc.base.utils

/**
 * One file of a multipart upload: [paths] is the local path going up and, in the result list,
 * the uploaded URL; [index], [ide] and [type] are carried over so callers can match the two.
 */
data class OssAddBean(
    val index: Int,
    val paths: String,
    val ide: String?,
    val type: Int
)
