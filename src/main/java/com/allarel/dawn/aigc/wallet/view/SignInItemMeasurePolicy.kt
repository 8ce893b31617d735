/*
 * Measures and places a constraint layout by handing the work to Measurer2. performMeasure fills a
 * placeable map and returns the size, then the layout block passes that same map to performLayout.
 * The reads of contentTracker and remeasureRequester happen during measure, so a write to either
 * state causes this policy to measure again.
 */
package com.allarel.dawn.aigc.wallet.view

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class SignInItemMeasurePolicy(
    val contentTracker: MutableState<Unit>,
    val measurer: Measurer2,
    val constraintSet: ConstraintSetForInlineDsl,
    val optimizationLevel: Int,
    val remeasureRequester: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A new map is made each pass. performMeasure fills it and performLayout reads it back.
        val placeables: MutableMap<Measurable, Placeable> = mutableMapOf()
        // Read so that content changes trigger a new measure pass
        contentTracker.value
        val layoutSize: IntSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            optimizationLevel
        )
        // Read so that remeasure requests trigger a new measure pass
        remeasureRequester.value
        // The layout takes exactly the size that performMeasure reported.
        return layout(
            layoutSize.width,
            layoutSize.height
        ) { measurer.performLayout(this, measurables, placeables) }
    }
}
