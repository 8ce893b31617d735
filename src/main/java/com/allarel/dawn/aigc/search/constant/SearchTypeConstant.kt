/*
 * String keys for content types a search can target, each equal to its own constant name.
 */
package com.allarel.dawn.aigc.search.constant

object SearchTypeConstant {


    const val PIC = "PIC" // 图片

    const val VIDEO = "VIDEO"// 视频

    const val AT = "AT"//@

    const val COMMENT = "COMMENT" // 评论区

}
