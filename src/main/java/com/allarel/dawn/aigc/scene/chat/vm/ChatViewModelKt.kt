/*
 * Declares a file-private log tag, exposed to Java as ChatViewModelKt.
 */
@file:JvmName("ChatViewModelKt")

package com.allarel.dawn.aigc.scene.chat.vm

private const val TAG: String = "ChatViewModel"
