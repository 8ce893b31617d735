/*
 * Request payload naming a topic id, page number, page size and sort type.
 */
package com.allarel.dawn.aigc.topic.bean

data class TopicMediaListRequestBody(
    val currentPage:Int,
    val id:String,
    val pageSize:Int,
    val sortType:Int
)
