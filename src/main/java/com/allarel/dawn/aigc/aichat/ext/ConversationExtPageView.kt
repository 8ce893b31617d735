package com.allarel.dawn.aigc.aichat.ext

/**
 * This is file-private, so the same name in other files of the package does not clash.
 */
private val TAG : String = "ConversationExtPageView"
