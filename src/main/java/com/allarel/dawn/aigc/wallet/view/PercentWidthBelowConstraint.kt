/*
 * Places an item below a reference, anchored to one parent edge, with its width as a fraction of
 * the parent. Both flags are read on every invoke, which forwards the constrainAs scope to the
 * extension.
 */
package com.allarel.dawn.aigc.wallet.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 顶边贴在引用底部下方 12dp，贴父容器的右边或左边；
 * [alignEnd] 与 [narrow] 均为 false 时宽度为父宽 100%，否则为 50%。
 *
 * @param alignEnd true 贴右边；false 贴左边
 * @param narrow true 时宽度为父宽 50%
 */
class PercentWidthBelowConstraint(
    private val alignEnd: Boolean,
    private val narrow: Boolean,
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.constrainEdgePercentWidthBelow()
    }

    fun ConstrainScope.constrainEdgePercentWidthBelow() {
        if (alignEnd) {
            end.linkTo(parent.end)
        } else {
            start.linkTo(parent.start)
        }
        // Only a start-aligned, non-narrow item gets full width. alignEnd=false with narrow=false
        // gives 1f, while alignEnd=true gives 0.5f even when narrow is false.
        val percent = if (!alignEnd && !narrow) 1f else 0.5f
        width = Dimension.percent(percent)
        top.linkTo(reference.bottom, margin = 12.dp)
    }
}
