/*
 * Each axis follows its own reference, and passing the same reference twice centres the item fully
 * on it. invoke forwards the constrainAs scope to the extension that links both centres.
 */
package com.allarel.dawn.aigc.wallet.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 水平中心对齐 [horizontal]，垂直中心对齐 [vertical]。
 */
class CenterOnTwoRefsConstraint(
    private val horizontal: ConstrainedLayoutReference,
    private val vertical: ConstrainedLayoutReference
) :
    (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.constrainCenterOnTwoRefs()
    }

    fun ConstrainScope.constrainCenterOnTwoRefs() {
        centerHorizontallyTo(horizontal)
        centerVerticallyTo(vertical)
    }
}
