/*
 * Mutable story fields, all nullable and null by default, including ids, title, content and
 * first-stage goal.
 */
package com.allarel.dawn.aigc.scene.square.entity

data class StoryInfo(
    var content: String? = null,
    var isNew: Boolean? = null,
    var npcId: String?= null,
    var storyId: String ?= null,
    var title: String? = null,
    var firstStageGoal:String? = null,
)
