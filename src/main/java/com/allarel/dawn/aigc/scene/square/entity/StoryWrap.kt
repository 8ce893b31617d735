/*
 * Groups stories, which may be null, with an npc id, a finish flag and an isHome value.
 */
package com.allarel.dawn.aigc.scene.square.entity

import com.allarel.dawn.aigc.role.Story

data class StoryWrap(
    val npcId: String,
    val list: List<Story>?,
    val finishActivity: Boolean,
    val isHome: Int
)
