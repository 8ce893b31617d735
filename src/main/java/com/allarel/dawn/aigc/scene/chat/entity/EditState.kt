/*
 * Edit outcome: success carries an optional message and a continue flag, or an error.
 */
package com.allarel.dawn.aigc.scene.chat.entity

import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class EditState {
    data class Succeed(val msg:UiMessage? = null, val needContinue: Boolean) :EditState()
    data class Error(val error: Resource.Error) : EditState()
}
