/*
 * Wraps a list of activities and a total, and can reorder the activities into fixed slots by type.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

data class ActivityResp(
    val activities: List<Activity>?,
    val total: Int?
){
    /**
     * Always returns four entries in slot order type 1, 2, 3, 13, with null in any slot that has
     * no match; for example, activities of types 13 and 1 give [type 1, null, null, type 13].
     */
    fun acSort(): List<Activity?> {
        var activity0: Activity? = null
        var activity1: Activity? = null
        var activity2: Activity? = null
        var activity3: Activity? = null
        activities?.let {
            // When several activities share a type, the last one in the list wins, and other types
            // are dropped.
            for (ac in activities ) {
                // 1 每日签到 13 广告双倍奖励 2 - 邀请好友 3邀请码
                if (ac.activityType == 1 ) {
                    activity0 = ac // 每日签到 0
                } else if (ac.activityType == 13) {
                    activity3 = ac // 双倍广告
                } else if (ac.activityType == 2) {
                    activity1 = ac  // 邀请好友
                }else if (ac.activityType == 3) {
                    activity2 = ac  // 邀请码
                }
            }
        }
        return listOf(activity0, activity1 , activity2 ,activity3)
    }
}
