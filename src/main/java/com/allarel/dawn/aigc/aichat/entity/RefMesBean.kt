/*
 * Wraps a single UiMessage in a data class with value equality.
 */
package com.allarel.dawn.aigc.aichat.entity

data class RefMesBean(
    val uiMessage: UiMessage
)
