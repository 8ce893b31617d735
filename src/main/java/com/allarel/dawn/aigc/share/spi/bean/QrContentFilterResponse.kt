/*
 * Result of filtering QR content: a type code plus an optional real link.
 */
package com.allarel.dawn.aigc.share.spi.bean

data class QrContentFilterResponse(val qrType: Int, val realLinkUrl: String? = null)
