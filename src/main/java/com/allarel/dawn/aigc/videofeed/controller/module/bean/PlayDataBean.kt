/*
 * Parcelable play-credential record where every field has a default, so it can be created empty
 * and filled in later.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Unlike PlayDataInfo, every field here is nullable or defaulted, and the timeout is an Int.
 */
@Parcelize
data class PlayDataBean(
    //解密密钥
    var encryptionKey: String? = null,
    //播放凭证的信息列表
    var playInfoList: PlayInfoListBean? = null,
    //播放凭证
    var playURL: String? = null,
    //请求的唯一标识 Id
    var requestId: String? = null,
    //视频播放凭证的有效时长
    var timeOutSeconds: Int = 0,
    //视频信息
    var videoBase: VideoBaseBean? = null
) : Parcelable
