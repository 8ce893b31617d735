/*
 * Describes a tracked page by ID, name and URL, with automatic statistics on by default.
 */
package com.allarel.dawn.aigc.base.statistics.config

data class StatisticPageInfo(
    val pageID:Int,
    val pageName:String,
    val pageUrl:String,
    val isAutoStatistic:Boolean=true
)
