/*
 * Declares a file-private log tag matching TtsMsgViewModel's own TAG text.
 */
package com.allarel.dawn.aigc.scene.chat.tts

private const val TAG = "TtsMsgViewModel"
