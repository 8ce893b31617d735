/*
 * Holds one story's data and can be passed between Android components as a Parcelable; isChapter
 * classifies it by storyType.
 */
package com.allarel.dawn.aigc.role

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Story(
    val npcId: String,
    val storyContent: String?,
    val storyDesc: String?,
    val storyId: String,
    val storyImages: List<StoryImage>?,
    val auditStatus: Int?,
    val storyTitle: String?,
    val storyType: Int?,
    val privateStatus: Int?,
    val prologue: String?,
    val storyEnding: String?,
    val storyStatus: Int?,
    val templateId: Int?,
    val closedStoryStages: List<Chapter>?,
    val isCustom: Int? = 0
) : Parcelable {

    /**
     * Returns true only when storyType is exactly 2; a null storyType gives false.
     */
    fun isChapter():Boolean{
        return storyType != null && storyType == 2
    }
}
