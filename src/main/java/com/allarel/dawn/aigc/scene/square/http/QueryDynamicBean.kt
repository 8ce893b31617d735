/*
 * Wrapper of an integer code, a message and a non-null QueryDynamicBeanResult.
 */
package com.allarel.dawn.aigc.scene.square.http

data class QueryDynamicBean(
    val code: Int,
    val message: String,
    val result: QueryDynamicBeanResult
)
