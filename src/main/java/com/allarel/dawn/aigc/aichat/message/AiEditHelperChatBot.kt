package com.allarel.dawn.aigc.aichat.message

import com.allarel.dawn.aigc.aichat.adapter.AiEditChatbaseAdapter
import com.allarel.dawn.aigc.aichat.entity.AiChatInfo
import com.allarel.dawn.aigc.aichat.fragment.BaseAiEditFragment

/**
 *角色聊天
 */
class AiEditHelperChatBot(fragment: BaseAiEditFragment, adapter: AiEditChatbaseAdapter, aiChatInfo: AiChatInfo) :
    CommonMsgHelper(fragment, adapter, aiChatInfo) {
}
