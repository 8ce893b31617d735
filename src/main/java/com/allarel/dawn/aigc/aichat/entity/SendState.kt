/*
 * Outcome of a send: resulting messages on success, or an error with its context.
 */
package com.allarel.dawn.aigc.aichat.entity

import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class SendState{
    /**
     * stream defaults to false when not given.
     */
    data class Succeed(val input: String?, val msgType:Int?, val message:MutableList<UiMessage>, val stream:Boolean = false): SendState()
    data class Error(val msgType:Int?, val digest:String,val error: Resource.Error,val isContinue:Boolean):SendState()
}
