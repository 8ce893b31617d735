package com.allarel.dawn.aigc.aiedit.http

 /**
  * requestType defaults to 2, so a caller that omits it still sends the floating-ball type.
  */
 data class InspireModifyRequest(
     //项目id
     val dialogueId: String,
     //对话消息id
     val messageId: String,
     //对话消息内容
     val messageContent: String,
     //分组标签，用于标识AI回复内容所属的批次组
     val groupTag: String?,
     //操作类型 固定值 2 悬浮球
     val requestType: Int = 2
 )
