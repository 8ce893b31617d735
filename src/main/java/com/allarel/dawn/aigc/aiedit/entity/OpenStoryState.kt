/*
 * Opening a story yields the old message, new messages and a nullable dialog id, or an error.
 */
package com.allarel.dawn.aigc.aiedit.entity

import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class OpenStoryState {
    /**
     * dialogId is a var, so it can be reassigned after construction.
     */
    data class Succeed(
        var dialogId: String?,
        val oldMessage: UiMessage,
        val newMessages: List<UiMessage>
    ) : OpenStoryState()

    /**
     * 这里不会有 loading
     */
    data class Error(val error: Resource.Error) : OpenStoryState()
}
