/*
 * Banner record whose four fields all default to null; only id is mutable.
 */
package com.allarel.dawn.aigc.commonbusiness.pay.bean

data class BannerInfo(
    val inviteCode: String? = null,
    val activityImg: String? = null,
    var id: String? = null,
    val transmitUri: String? = null
)
