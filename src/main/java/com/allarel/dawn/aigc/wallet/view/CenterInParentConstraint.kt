/*
 * A stateless singleton. invoke forwards the scope to the extension, so the object itself can be
 * given to constrainAs.
 */
package com.allarel.dawn.aigc.wallet.view

import androidx.constraintlayout.compose.ConstrainScope

/**
 * 在父容器内居中（等价于水平、垂直同时居中）。
 */
object CenterInParentConstraint: (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.constrainCenterInParent()
    }

    fun ConstrainScope.constrainCenterInParent() {
        centerTo(parent)
    }
}
