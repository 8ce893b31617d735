/*
 * Mixes anchors: the horizontal position comes from the parent and the vertical position from the
 * held reference. The item follows that reference's vertical centre wherever the reference sits
 * horizontally.
 */
package com.allarel.dawn.aigc.wallet.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 在父容器内水平居中，垂直与某一引用中心对齐。
 */
class CenterOnRefConstraint(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.constrainCenterOnRef()
    }

    fun ConstrainScope.constrainCenterOnRef() {
        centerHorizontallyTo(parent)
        centerVerticallyTo(reference)
    }
}
