package com.allarel.dawn.aigc.scene.chat.entity

/**
 * When hasMsg is not passed, the result reports that there are no messages.
 */
data class ChatInitRet(val ok: Boolean, val hasMsg: Boolean = false)
