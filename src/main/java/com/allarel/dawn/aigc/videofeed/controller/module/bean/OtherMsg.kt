/*
 * Parcelable value pairing a topic ranking with an optional, mutable list of roles.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.bean

import android.os.Parcelable
import com.allarel.dawn.aigc.role.BriefRole
import kotlinx.parcelize.Parcelize

@Parcelize
data class OtherMsg(val topicTopRank: TopicTopRank,
                    var npcGroup: List<BriefRole>? = null) : Parcelable
