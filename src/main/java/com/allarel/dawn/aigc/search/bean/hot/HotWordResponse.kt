/*
 * Response holder for a list of hot-word strings plus status codes, a date and a message.
 */
package com.allarel.dawn.aigc.search.bean.hot

data class HotWordResponse(
    val code: Int,
    val data: List<String>,
    val date: String,
    val errorCode: Int,
    val msg: Any
)
