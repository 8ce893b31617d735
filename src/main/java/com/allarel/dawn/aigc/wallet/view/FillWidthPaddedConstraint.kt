/*
 * Pins the item to the parent's top and spans the parent's width. invoke forwards the scope to the
 * extension, so the object can be given to constrainAs.
 */
package com.allarel.dawn.aigc.wallet.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * 宽度填满约束，左右各距父容器 4dp；顶端贴父容器顶部。
 */
object FillWidthPaddedConstraint: (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.constrainFillWidthPadded()
    }

    fun ConstrainScope.constrainFillWidthPadded() {
        top.linkTo(parent.top)
        start.linkTo(parent.start, margin = 4.dp)
        end.linkTo(parent.end, margin = 4.dp)
        // This span needs both the start and end links above; with 4dp margins, a 360dp parent
        // gives a 352dp width.
        width = Dimension.fillToConstraints
    }
}
