/*
 * Holds one banner's image source, link target and optional codes; every field may be null.
 */
package com.allarel.dawn.aigc.base.widget

data class Banner(
    val inviteCode: String? = null,
    val activityImg: String? = null,
    var id: String? = null,
    val transmitUri: String? = null,
)
