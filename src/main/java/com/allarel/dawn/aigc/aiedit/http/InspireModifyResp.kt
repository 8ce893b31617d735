package com.allarel.dawn.aigc.aiedit.http

/**
 * sequenceNo is the only var and is a String, so comparing two values as text puts "10" before
 * "9".
 */
data class InspireModifyResp(
    //项目id
    val dialogueId: String,
    //文章摘要
    val digest: String,
    //对话消息内容
    val messageContent: String?,
    //消息修改类型
    //0 初始添加
    //1.悬浮球加载
    //2.悬浮球重新生成
    //3.悬浮球覆盖
    //4.悬浮球反馈
    //5.悬浮球重applying
    val modificationType: Int,
    //对话消息id
    val messageId: String,
    //消息类型 1:AI_REPLY(AI 回复) 2:USER_QUESTION(用户提问)
    val messageType: Int,
    //消息顺序号
    var sequenceNo: String,
    //分组标签，用于标识AI回复内容所属的批次组
    val groupTag: String?
)
