/*
 * A profile save either succeeds with no payload or fails with a Resource.Error.
 */
package com.allarel.dawn.aigc.aiedit.entity

import com.allarel.dawn.aigc.base.http.bean.Resource

/**
 * 设置角色信息
 */
sealed class ChatProfileSaveState {
    object Success : ChatProfileSaveState()

    data class Error(val error: Resource.Error) : ChatProfileSaveState()
}
