/*
 * A single process-wide slot holding the current FeedMediaModel list.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.bean

/**
 * 用来在页面之间共享传递数据
 */
object VideoDataPool {
    /**
     * Null until assigned; each assignment replaces the list every reader sees.
     */
    var playList: List<FeedMediaModel>? = null
}
