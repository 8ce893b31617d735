/*
 * Saving yields a data-free Success singleton, or Error carrying the Resource.Error.
 */
package com.allarel.dawn.aigc.scene.chat.entity

import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class ChatProfileSaveState {
    data object Success : ChatProfileSaveState()
    data class Error(val error: Resource.Error) : ChatProfileSaveState()
}
