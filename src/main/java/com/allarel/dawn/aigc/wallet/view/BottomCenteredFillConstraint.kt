/*
 * A stateless singleton for a bottom strip. invoke forwards the scope to the extension, where
 * centerHorizontallyTo supplies the start and end anchors that fillToConstraints needs to have a
 * span to fill.
 */
package com.allarel.dawn.aigc.wallet.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * 在父容器内水平居中，底部贴父容器底部，宽度填满约束。
 */
object BottomCenteredFillConstraint : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.constrainFillCenterAtBottom()
    }

    fun ConstrainScope.constrainFillCenterAtBottom() {
        width = Dimension.fillToConstraints
        centerHorizontallyTo(parent)
        bottom.linkTo(parent.bottom)
    }
}
