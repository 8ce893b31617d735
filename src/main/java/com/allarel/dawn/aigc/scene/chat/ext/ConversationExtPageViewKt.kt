@file:JvmName("ConversationExtPageViewKt")

package com.allarel.dawn.aigc.scene.chat.ext

/**
 * File-private log tag, so the same name in sibling files does not clash.
 */
private const val TAG = "ConversationExtPageView"
