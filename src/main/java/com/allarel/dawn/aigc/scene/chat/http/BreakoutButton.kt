/*
 * One entry of BreakoutConfigRes.buttons, where action, route and text may each be null.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class BreakoutButton(
    val action: String?,
    val route: String?,
    val text: String?
)
