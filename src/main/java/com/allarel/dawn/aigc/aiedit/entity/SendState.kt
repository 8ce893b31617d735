/*
 * Sealed outcome of sending a message, so a when over it needs only the two branches below.
 */
package com.allarel.dawn.aigc.aiedit.entity

import com.allarel.dawn.aigc.base.http.bean.Resource

//发送流式消息
sealed class SendState{
    /**
     * stream is false unless the caller sets it.
     */
    data class Succeed(val input: String?, val msgType: Int?, val message: List<UiMessage>, val stream: Boolean = false) : SendState()
    data class Error(val msgType: Int?, val digest: String, val error: Resource.Error, val isContinue: Boolean) : SendState()
}
