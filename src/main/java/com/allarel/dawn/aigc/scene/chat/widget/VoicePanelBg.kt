package com.allarel.dawn.aigc.scene.chat.widget

/**
 * File-private, so it does not clash with VoicePanel.kt's TAG.
 */
private const val TAG = "VoicePanelBg"
