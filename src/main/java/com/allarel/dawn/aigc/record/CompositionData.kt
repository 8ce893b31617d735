/*
 * Drops feed media records of type 201 that lack play data, editing the list in place.
 */
package com.allarel.dawn.aigc.record

import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel

fun MutableList<FeedMediaModel>.getFilterRecords(): List<FeedMediaModel> {
    // Removes from the receiver and returns that same list, so the caller's list changes too;
    // records with a null mediaType are kept.
    this.removeIf { isFilteredRecord(it) }
    return this
}

/**
 * 媒体类型为201且没有播放数据的记录
 */
private fun isFilteredRecord(it: FeedMediaModel): Boolean {
    return it.mediaType?.let { type ->
        return type == 201 && it.playData == null
    } ?: false
}
