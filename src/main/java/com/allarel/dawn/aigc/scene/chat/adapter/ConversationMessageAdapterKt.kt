/*
 * Declares a private log tag and two public mode constants, normal and checkable.
 */
package com.allarel.dawn.aigc.scene.chat.adapter

private const val TAG = "ConversationMessageAdapter"

const val MODE_NORMAL = 0

const val MODE_CHECKABLE = 1
