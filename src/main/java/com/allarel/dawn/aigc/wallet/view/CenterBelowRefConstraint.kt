/*
 * Holds two references, which may differ, so horizontal and vertical placement can follow separate
 * items. invoke applies the extension to whatever scope constrainAs supplies.
 */
package com.allarel.dawn.aigc.wallet.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 水平中心对齐 [horizontal]，顶边贴在 [above] 引用底部下方 9dp。
 */
class CenterBelowRefConstraint(
    private val horizontal: ConstrainedLayoutReference,
    private val above: ConstrainedLayoutReference
) :
    (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.constrainCenterHorizontalBelowRef()
    }

    fun ConstrainScope.constrainCenterHorizontalBelowRef() {
        centerHorizontallyTo(horizontal)
        // Only the top edge is linked vertically, so nothing stretches the item downward.
        top.linkTo(above.bottom, margin = 9.dp)
    }
}
