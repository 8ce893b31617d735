/*
 * Response wrapper with status code, date, error code and message around one PlayDataInfo payload.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.bean

data class PlayData(val code: Int, val date: String, val errorCode: Int, val msg: String, val data: PlayDataInfo)
