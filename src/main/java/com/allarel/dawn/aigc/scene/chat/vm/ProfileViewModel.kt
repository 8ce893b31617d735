package com.allarel.dawn.aigc.scene.chat.vm

/**
 * Log tag. It is private, so it doesn't clash with MessageViewModel's TAG in this package.
 */
private const val TAG = "ProfileViewModel"
