/*
 * Lets callers ask whether the resume button is currently visible.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.pauseresume

interface IPuaseResumeController {

    /**
     * 播放按钮是否显示
     */
    fun isResumeButtonVisible(): Boolean
}
