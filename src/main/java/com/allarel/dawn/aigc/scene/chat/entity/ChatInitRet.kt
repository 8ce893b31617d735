package com.allarel.dawn.aigc.scene.chat.entity

/**
 * When hasNextPage is not passed, the result reports that there is no next page.
 */
data class ChatInitRet(val isSuccess: Boolean, val hasNextPage: Boolean = false)
