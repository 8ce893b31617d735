/*
 * Declares a file-private log tag with the text TtsSetActivity.
 */
package com.allarel.dawn.aigc.scene.chat.tts

private const val TAG = "TtsSetActivity"
