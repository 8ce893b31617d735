package com.allarel.dawn.aigc.scene.adventure.http

/**
 * 描述:剧本列表返回
 */
data class StoryListResult(
    val data: MutableList<StoryListData>
)
