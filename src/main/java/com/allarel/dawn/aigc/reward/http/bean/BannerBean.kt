/*
 * Entry from requestBanner; activityImg and transmitUri may be null, id may not.
 */
package com.allarel.dawn.aigc.reward.http.bean

data class BannerBean(
    val activityImg: String?,
    val id: Int,
    val transmitUri: String?
)
