package com.allarel.dawn.aigc.base.utils

object AvatarUrlBuilder {

    /** 头像地址优先，没有时用形象图，按 [width] 缩放 */
    @JvmStatic
    fun buildUrl(profileUrl: String?, stylesUrl: String?, width: Int): String? =
        AppUtil.getResizeImageUrl2(profileUrl, stylesUrl, width)
}
