/*
 * Response envelope pairing status and error codes, a message and a date with one page of follow
 * records.
 */
package com.allarel.dawn.aigc.message.response

data class NewFollowBean(
    val code: Int,
    val data: NewFollowData,
    val date: String,
    val errorCode: Int,
    val msg: String
)
