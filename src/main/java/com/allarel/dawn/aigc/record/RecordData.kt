/*
 * Groups FeedMediaModel records with Int counters that all default to zero; records defaults to
 * empty and is the only var, so it can be reassigned after construction.
 */
package com.allarel.dawn.aigc.record

import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel

data class RecordData(
    val current: Int = 0,
    val obj: Int = 0,
    var records: List<FeedMediaModel> = arrayListOf(),
    val size: Int = 0,
    val total: Int = 0,
)
