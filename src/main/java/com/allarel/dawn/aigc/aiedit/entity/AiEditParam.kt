package com.allarel.dawn.aigc.aiedit.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * ai写作参数
 */
@Parcelize
data class AiEditParam(

    /**
     * 重写 续写 改写 摘要
     */
    val reWriteType: Int,

    /**
     * 是否部分改写
     */
    val isPartReWrite: Boolean = false,

    /**
     * 原始文章
     */
    val oriContent: String? = "",

    /**
     * 开始位置
     */
    val startIndex: Int = 0,

    /**
     * 结束位置
     */
    val endIndex: Int = 0,

    /**
     * 选择内容
     */
    val selectContent: String? = null,

    /**
     * 提示词
     */
    var cmd: String? = "",

    /**
     * 摘要
     */
    val digest: String? = "",

    /**
     * 留存文章的id
     */
    val messageId: String? = "",

    /**
     * 是否为本地文章
     */
    val isLocalWrite: Boolean = false,

    /**
     * 文章id
     */
    var articleId: String? = ""
) : Parcelable
