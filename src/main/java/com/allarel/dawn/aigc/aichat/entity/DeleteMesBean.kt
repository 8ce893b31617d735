/*
 * Wraps one UiMessage, so equality follows that message's own equals.
 */
package com.allarel.dawn.aigc.aichat.entity

data class DeleteMesBean(
    val uiMessage:UiMessage
)
