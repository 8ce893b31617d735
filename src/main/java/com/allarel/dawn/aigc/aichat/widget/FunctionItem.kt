/*
 * Holds one action button's icon resource, type tag and click handler.
 */
package com.allarel.dawn.aigc.aichat.widget

data class FunctionItem(
    val iconRes: Int,
    val functionType: String,
    val onClick: () -> Unit,
)
