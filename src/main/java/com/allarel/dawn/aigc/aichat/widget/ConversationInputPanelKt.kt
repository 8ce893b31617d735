/*
 * Holds the input length cap and the holder's pixel top margins used by ConversationInputPanel.
 */
@file:JvmName("ConversationInputPanelKt")

package com.allarel.dawn.aigc.aichat.widget

import com.allarel.dawn.aigc.base.utils.getDp

private const val TAG = "ConversationInputPanel"
internal const val TEXT_LENGTH = 400

internal val bottomPaneShow = getDp(12)
internal val bottomPaneHide = getDp(18)
