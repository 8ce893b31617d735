/*
 * Holds one page of music records with its page counters, all defaulting to empty or zero.
 */
package com.allarel.dawn.aigc.publish.bean

import com.allarel.dawn.aigc.publish.SelectMusicBean

data class MusicRecordData(
    val current: Int = 0,
    val obj: Int = 0,
    var records: MutableList<SelectMusicBean> = mutableListOf(),
    val size: Int = 0,
    val total: Int = 0
)
