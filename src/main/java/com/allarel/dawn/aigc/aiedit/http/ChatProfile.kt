package com.allarel.dawn.aigc.aiedit.http

/**
 * Only userId and npcId are required; userDesc alone can be reassigned after construction.
 */
data class ChatProfile(
    //用户ID
    val userId:String,
    //角色ID
    val npcId:String,
    //角色昵称
    val name:String?,
    //描述
    var userDesc:String?,
    //故事风格
    val storyStyle:Int?,
    //章节字数
    val chapterLength:Int?,
    //视角
    val personalPerspective:Int?,
    //性别
    val sex:Int?
)
