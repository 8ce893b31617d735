/*
 * Lets callers read which picture position is currently shown.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.pictureplay

interface IPicturePlay {
    /** 当前播放的图片位置 */
    fun getPicturePostion(): Int
}
