/*
 * Two-way outcome of opening a story, either success or error.
 */
package com.allarel.dawn.aigc.aichat.entity

import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class OpenStoryState{
    /**
     * dialogId is mutable and may be null.
     */
    data class Succeed(var dialogId: String?, val oldMessage:UiMessage, val newMessages: List<UiMessage>):OpenStoryState()
    data class Error(val error: Resource.Error):OpenStoryState()
}
