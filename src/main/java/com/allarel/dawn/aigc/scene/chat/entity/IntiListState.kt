/*
 * Success or error result of loading an IntiListResp; the error case carries only the click flag,
 * with no error details.
 */
package com.allarel.dawn.aigc.scene.chat.entity

import com.allarel.dawn.aigc.role.IntiListResp

sealed class IntiListState(open val click: Boolean) {
    data class Succeed(val data: IntiListResp, override val click: Boolean) : IntiListState(click)
    data class Error(override val click: Boolean) : IntiListState(click)
}
