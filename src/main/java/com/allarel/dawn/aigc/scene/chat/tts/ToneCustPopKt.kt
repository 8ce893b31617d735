/*
 * Declares a file-private log tag for use within this file.
 */
package com.allarel.dawn.aigc.scene.chat.tts

private const val TAG = "ToneActionPop"
