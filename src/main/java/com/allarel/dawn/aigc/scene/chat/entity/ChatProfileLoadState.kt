/*
 * A profile load ends in Success or Error, the latter wrapping a Resource.Error.
 */
package com.allarel.dawn.aigc.scene.chat.entity

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.chat.http.ProfileConfig
import com.allarel.dawn.aigc.scene.chat.http.ProfileValue

sealed class ChatProfileLoadState {
    /**
     * value is nullable, so a config may arrive with no ProfileValue.
     */
    data class Success(val config: ProfileConfig, val value: ProfileValue?) : ChatProfileLoadState()
    data class Error(val error: Resource.Error) : ChatProfileLoadState()
}
