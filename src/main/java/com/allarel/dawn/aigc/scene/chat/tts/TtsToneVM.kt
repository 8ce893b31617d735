package com.allarel.dawn.aigc.scene.chat.tts

/**
 * File-private, so other files in this package can declare their own TAG.
 */
private const val TAG = "TtsToneVM"
