/*
 * Loading, success or error result of an inspire request.
 */
package com.allarel.dawn.aigc.scene.chat.entity

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.chat.http.InspireRet

/**
 * Each subclass overrides switch, so callers can read the flag from any state without matching its
 * type.
 */
sealed class InspireState(open val switch: Boolean) {
    data class Loading(override val switch: Boolean) : InspireState(switch)
    data class Succeed(val info: InspireRet?, override val switch: Boolean) : InspireState(switch)
    data class Error(val err: Resource.Error, override val switch: Boolean) : InspireState(switch)
}
