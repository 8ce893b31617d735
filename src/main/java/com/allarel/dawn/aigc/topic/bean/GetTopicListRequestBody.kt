/*
 * Request payload holding a page size and a numeric query type.
 */
package com.allarel.dawn.aigc.topic.bean

data class GetTopicListRequestBody(
    val pageSize:Int,
    val queryType:Int
)
