/*
 * Edit outcome: success with an optional UiMessage and a continue flag, or a wrapped
 * Resource.Error.
 */
package com.allarel.dawn.aigc.aichat.entity

import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class EditState {

    data class Succeed(
        val msg: UiMessage? = null,
        val needContinue: Boolean
    ) : EditState()

    data class Error(val error: Resource.Error) : EditState()

}
