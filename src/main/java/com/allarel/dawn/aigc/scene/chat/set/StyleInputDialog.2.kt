package com.allarel.dawn.aigc.scene.chat.set

/**
 * Log tag, visible only inside this file.
 */
private val TAG = "StyleInputDialog"
