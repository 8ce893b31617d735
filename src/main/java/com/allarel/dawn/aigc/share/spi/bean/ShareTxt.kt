package com.allarel.dawn.aigc.share.spi.bean

/**
 * The text that goes out with a link: the server's share text, or the name when it has none,
 * followed by the link on its own line.
 */
fun GenerateLinkUrlResponse.shareTxt(name: String?): String {
    val text = if (shareText.isNullOrEmpty()) name else shareText
    return listOf(text, linkUrl).filter { !it.isNullOrEmpty() }.joinToString("\n")
}
