/*
 * Parcelable activity record that keeps start and end times as raw strings; its MemberRewardDescs
 * elements must be parcelable too.
 */
package com.allarel.pika.main.active.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MemberActiveBean(
    val id: String?,
    val title: String?,
    val description: String?,
    val startTime: String?,
    val endTime: String?,
    val activityType: Int,
    val status: Int,
    val rewardDescs: List<MemberRewardDescs>?
) : Parcelable
