/*
 * A constraint that can be passed straight to constrainAs. invoke hands the scope it receives to
 * the extension, which centres horizontally on the held reference and links the bottom edge to
 * that reference.
 */
package com.allarel.dawn.aigc.wallet.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 水平居中锚定某引用，底部贴在该引用底部上方 1dp。
 */
class BottomAlignedCenterConstraint(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.constrainCenterHorizontalAlignBottom()
    }

    fun ConstrainScope.constrainCenterHorizontalAlignBottom() {
        centerHorizontallyTo(reference)
        bottom.linkTo(reference.bottom, margin = 1.dp)
    }
}
