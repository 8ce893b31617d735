package com.allarel.dawn.aigc.scene.chat.tts

/**
 * Private to this file, so it does not clash with the adapter's TAG.
 */
private const val TAG = "TtsCloneSetVM"
