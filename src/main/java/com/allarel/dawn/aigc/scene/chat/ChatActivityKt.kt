/*
 * Holds file-private constants for the chat scene: two numeric codes and a content tag string.
 */
package com.allarel.dawn.aigc.scene.chat

private const val CODE_TONE_RIGHT_PREMIUM_OVER = 612

private const val CODE_TONE_RIGHT_PLUS_OVER = 613

private const val TAG_CONTENT = "chat"
