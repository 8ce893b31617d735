package com.allarel.dawn.aigc.share.spi.bean

/**
 * What a share shows: the server's answer to /dawn/share, or one that a page fills from its own
 * data before the link is generated. Every field may be set later, so all are nullable vars.
 */
data class ShareResponse(
    var coverUrl: String? = null,
    var styleUrl: String? = null,
    var title: String? = null,
    var replyText: String? = null,
    var nickname: String? = null,
    var brief: String? = null,
    var description: String? = null,
    var linkUrl: String? = null,
    var shareText: String? = null,
)
