/*
 * Holds a response of five fields, all non-nullable, so each must be supplied.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.bean

data class ResponseData(
    val code: Int,
    val data: Int,
    val date: String,
    val errorCode: Int,
    val msg: String
)
