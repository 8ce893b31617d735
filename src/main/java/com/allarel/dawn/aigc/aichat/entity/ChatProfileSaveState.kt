/*
 * Sealed result of saving a chat profile: a singleton success, or an error wrapping
 * Resource.Error.
 */
package com.allarel.dawn.aigc.aichat.entity

import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class ChatProfileSaveState {

    object Success : ChatProfileSaveState()

    data class Error(val error: Resource.Error) : ChatProfileSaveState()

}
