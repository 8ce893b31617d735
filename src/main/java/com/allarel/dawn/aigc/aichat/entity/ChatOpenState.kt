/*
 * Sealed states for opening a chat: loading, or an error carrying its Resource.Error.
 */
package com.allarel.dawn.aigc.aichat.entity

import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class ChatOpenState {

    data object Loading : ChatOpenState()

    data class Error(val error: Resource.Error) : ChatOpenState()

}
