package com.allarel.dawn.aigc.aiedit.http

/****
 * 获取信息请求
 */
data class GetMsgRequest(val dialogueId:String,val npcId:String,val storyId:String,val lastSequenceNo:String="")
