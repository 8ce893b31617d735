/*
 * Carries a single non-null characterType, which must be given on construction.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class TtsToneReq(
    val characterType: Int
)
