/*
 * Has one case, Succeed, carrying a BreakoutConfigRes, so an exhaustive when needs one branch.
 */
package com.allarel.dawn.aigc.scene.chat.entity

import com.allarel.dawn.aigc.scene.chat.http.BreakoutConfigRes

sealed class BreakoutState {
    data class Succeed(val config: BreakoutConfigRes) : BreakoutState()
}
