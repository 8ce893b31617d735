/*
 * Describes one share option: type, label text, background resource and an alternate background.
 */
package com.allarel.dawn.aigc.share

data class ShareBean(
        var shareType: Int,
        var text: String,
        var bgRes: Int,
        var isAshes: Boolean = false,
        var ashesBgRes: Int? = 0,
)
