/*
 * Received message type using CommonReceiveMessage's behaviour unchanged, with no overrides.
 */
package com.allarel.dawn.aigc.aichat.message.viewholder

import com.allarel.dawn.aigc.aichat.entity.UiMessage

class MSG_PROMET_INSPIRE(uiMessage: UiMessage?) : CommonReceiveMessage(uiMessage) {

}
