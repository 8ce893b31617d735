package com.allarel.dawn.aigc.share.spi.bean

/**
 * The link types sent as GenerateLinkUrlRequest.tergetType. 2 and 3 (story and chat dialogue)
 * are written as plain numbers where dialogues are shared.
 */
enum class ShareTargetType(val value: Int) {
    ROLE(1),
    DAILY(4),
    QUESTION(5),
}
