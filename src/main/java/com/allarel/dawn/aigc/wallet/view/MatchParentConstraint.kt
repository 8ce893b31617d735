/*
 * A stateless singleton that sets both dimensions to matchParent and links no anchors. Its
 * extension body is identical to FullSizeConstraint's.
 */
package com.allarel.dawn.aigc.wallet.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * 宽高均填满父容器。
 */
object MatchParentConstraint: (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.constrainMatchParent()
    }

    fun ConstrainScope.constrainMatchParent() {
        width = Dimension.matchParent
        height = Dimension.matchParent
    }
}
