package com.allarel.dawn.aigc.scene.chat.http

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 克隆配置
 */
@Parcelize
data class CloneConfig(
    var description: String? = null,
    val emotion: String? = null,
    val promptText: String? = null,
    val required: Boolean? = null,
    //缺省值拓展字段，是否已经设置过？默认没
    var isSet: Boolean = false,
    //试听音频url
    var previewUrl: String? = null,
    //克隆得到的groupId
    var groupId: String? = null,

): Parcelable
