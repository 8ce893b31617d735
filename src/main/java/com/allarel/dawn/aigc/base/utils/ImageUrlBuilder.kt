package com.allarel.dawn.aigc.base.utils

import android.content.Context

object ImageUrlBuilder {

    /** 加上 OSS 缩放参数的图片地址 */
    fun resizeUrl(url: String?, width: Int, quality: Int): String? = AppUtil.getResizeImageUrl(url, width, quality)

    @JvmStatic
    fun appContext(): Context = AppUtil.context
}
