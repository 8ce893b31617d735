package com.allarel.dawn.aigc.rn

/**
 * RN debug settings kept in MMKV under ReactManager.RN_SAVED_INFO_KEY.
 */
data class RnSavedInfo(
    val metroServer: String? = null,//Metro 调试服务地址
    val forbidDebug: Boolean? = null,//禁止开发者调试
    val forbidUpdate: Boolean? = null,//禁止使用下载的 bundle
)
