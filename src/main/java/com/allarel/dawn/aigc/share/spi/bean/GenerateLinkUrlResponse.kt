/*
 * Reply to a share link request, in which the link or its share text may be null.
 */
package com.allarel.dawn.aigc.share.spi.bean

data class GenerateLinkUrlResponse(val linkUrl: String? = null, val shareText: String? = null)
