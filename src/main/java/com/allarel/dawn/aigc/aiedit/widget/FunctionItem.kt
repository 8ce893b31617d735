/*
 * Describes one action icon: its drawable, type tag and click handler.
 */
package com.allarel.dawn.aigc.aiedit.widget

data class FunctionItem(
    val iconRes: Int,
    val functionType: Int,
    val onClick: () -> Unit
)
