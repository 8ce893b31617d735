package com.allarel.dawn.aigc.scene.chat.http

/**
 * isPopup decides whether a popup is shown. intimacy may be null.
 */
data class IntimacyRet(
    val intimacy: String?,
    val isPopup: Boolean, //是否弹窗 true 弹窗 false 不弹窗
    val intimacyProductCode: String?
)
