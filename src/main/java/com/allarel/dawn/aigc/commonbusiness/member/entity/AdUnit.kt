/*
 * Describes one ad unit; valid() accepts only android rewarded ads that have a non-empty unit id.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

data class AdUnit(
    val adType: String?,
    val adUnitId: String?,
    val source: String?
){
    fun valid(): Boolean {
        if (("android" == source && "REWARDED_AD" == adType &&  !adUnitId.isNullOrEmpty())) {
            return true
        }
        return false
    }
}
