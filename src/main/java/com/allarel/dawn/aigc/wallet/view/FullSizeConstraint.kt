/*
 * A stateless singleton that sets both dimensions to matchParent and links no anchors itself. Its
 * extension body is identical to MatchParentConstraint's.
 */
package com.allarel.dawn.aigc.wallet.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * 宽高均填满父容器。
 */
object FullSizeConstraint: (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.constrainFullSize()
    }

    fun ConstrainScope.constrainFullSize() {
        width = Dimension.matchParent
        height = Dimension.matchParent
    }
}
