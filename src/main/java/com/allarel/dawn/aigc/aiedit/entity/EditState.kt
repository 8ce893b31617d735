/*
 * An edit result: success with an optional message and a needContinue flag, or an error.
 */
package com.allarel.dawn.aigc.aiedit.entity

import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class EditState {
    data class Succeed(val msg: UiMessage? = null, val needContinue: Boolean) : EditState()

    /**
     * 这里不会有 loading
     */
    data class Error(val error: Resource.Error) : EditState()
}
