package com.allarel.dawn.aigc.aichat.http

import com.allarel.dawn.aigc.aichat.bean.CardBean
import com.allarel.dawn.aigc.aichat.taglayout.bean.TagBean

/**
 * 聊天打开接口返回数据
 */
data class ChatOpenResult(
    val icon: String?,
    val sessionId: String?,
    val prologue: String?,
    val textMaxLength: Int = -1,
    val inputGuidance:String?,
    val actionFlow: MutableList<CardBean>?=null,
    val genSettings:MutableList<TagBean>?=null,
    val bussSettings:MutableList<TagBean>?=null
)
