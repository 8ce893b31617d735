/*
 * Holds the editable fields of an adventure story tied to one npcId.
 */
package com.allarel.dawn.aigc.role

/**
 * Only npcId counts in equals, hashCode, toString and copy, so copy resets every body property to
 * null.
 */
data class AdventureBean(var npcId:String?) {
    //冒险故事标题
    var storyTitle:String?=null
    //冒险故事描述
    var storyDesc:String?=null
    //冒险故事概要描述
    var storyContent:String?=null
    //冒险故事问答
    var closedStoryStages:List<ClosedStoryStages>?=null
    //冒险故事背景
    var storyBackground:String?=null
    //冒险模版id
    var templateId:String?=null
    //冒险封面
    var storyImages:List<Media>? = null
}
