/*
 * Holds a chat reply's messages and nullable flags, turning 1-valued integer flags into booleans.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class SendMsgResp(
    val modelMessage: RemoteMessage?,
    val userMessage: RemoteMessage?,
    val intimacy: String?,
    val isPopup: Int?,
    val intimacyProductCode: String?,
    val remainingDialogue: Int?,
    val useDeepThinking: Int?,
    val popupType: String?,
) {
    fun toIntimacy(): IntimacyRet {
        // An isPopup of exactly 1 gives true; null, 0 or any other value gives false.
        return IntimacyRet(intimacy, isPopup == 1, intimacyProductCode)
    }

    fun useDeepThink(): Boolean {
        return useDeepThinking == 1
    }
}
