package com.allarel.dawn.aigc.aichat.message.viewholder

import com.allarel.dawn.aigc.aichat.entity.UiMessage

/**
 * 创建角色消息
 */
class Msg_ROLE_CREATE(uiMessage: UiMessage?) : CommonReceiveMessage(uiMessage) {

}
