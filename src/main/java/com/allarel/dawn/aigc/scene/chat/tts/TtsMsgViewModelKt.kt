package com.allarel.dawn.aigc.scene.chat.tts

/**
 * Log tag for TtsMsgViewModel. It is internal, so it is visible across the module.
 */
internal const val TAG = "TtsMsgViewModel"
