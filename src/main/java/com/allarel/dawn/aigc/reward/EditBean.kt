/*
 * Carries a reward's editable fields as a Parcelable generated by @Parcelize, so it can pass
 * between Android components; title, tag lists, genre and the answered flag may be null.
 */
package com.allarel.dawn.aigc.reward

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditBean(
    var rewardId: Long,
    var title: String? = null,
    var description: String,
    var dueTimestamp: Long,
    var rewardAmt: Int,
    var customTagList: List<String>? = null,
    var activityTagList: List<ActivityTag>? = null,
    var genreType: Int? = null,
    var isAnswered: Boolean? = false,
) : Parcelable
