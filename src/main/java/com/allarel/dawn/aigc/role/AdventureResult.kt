/*
 * Holds a created adventure story with its storyId, prologue and visibility.
 */
package com.allarel.dawn.aigc.role

/**
 * Equality and copy use npcId alone.
 */
data class AdventureResult(var npcId:String?) {

    //冒险故事标题
    var storyTitle:String?=null
    //冒险故事描述
    var storyDesc:String?=null
    //冒险故事概要描述
    var storyContent:String?=null
    //私密/公开
    var privateStatus:Int=0

    var prologue:String?=null

    var storyId:String? = null
    //冒险封面
    var storyImages:List<Media>? = null
}
