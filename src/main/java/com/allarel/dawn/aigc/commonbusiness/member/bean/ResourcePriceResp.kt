/*
 * Holds a resource's id, name and posted price, each of which may be null.
 */
package com.allarel.dawn.aigc.commonbusiness.member.bean

data class ResourcePriceResp(
    val postedPrice: Int?,
    val resourceId: Int?,
    val resourceName: String?
)
