/*
 * Groups the invite, daily-task and sign-day activities; each defaults to null when absent.
 */
package com.allarel.dawn.aigc.wallet.module

import com.allarel.dawn.aigc.commonbusiness.member.entity.Activity

data class ActivityData(
    val invite:Activity?=null,
    val dailyTasks:MutableList<Activity>?=null,
    val signDay:Activity?=null,
)
