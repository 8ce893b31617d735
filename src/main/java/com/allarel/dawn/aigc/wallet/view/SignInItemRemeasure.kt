/*
 * Flips remeasureRequester, so its value changes on every call and measure reading it runs again,
 * and flags the constraint set as known dirty.
 */
package com.allarel.dawn.aigc.wallet.view

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class SignInItemRemeasure(
    val remeasureRequester: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        remeasureRequester.value = !remeasureRequester.value
        constraintSet.knownDirty = true
    }
}
