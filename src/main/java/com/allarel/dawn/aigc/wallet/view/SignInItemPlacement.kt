/*
 * Placement lambda that passes the measured placeables to the measurer, whose performLayout
 * positions each measurable within the supplied placement scope.
 */
package com.allarel.dawn.aigc.wallet.view

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2
import androidx.compose.ui.layout.Measurable

// 放置计算
internal class SignInItemPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(measurables, placeableMap) }
    }
}
