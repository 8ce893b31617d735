/*
 * Post-composition callback that snapshots the scope's current constraints into a
 * RawConstraintSet. The first run stores that snapshot as both start and end. Once both are
 * non-null, each later snapshot is offered to the channel as a new target.
 */
package com.allarel.dawn.aigc.wallet.view

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

// 副作用：把当前 ConstraintSet 快照与动画目标初始化/发送到通道
internal class SignInItemSideEffect(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val cs = RawConstraintSet(scope.containerObject.clone())
        if (start.value != null && end.value != null) {
            // trySend never suspends, so a snapshot the channel cannot take is lost.
            channel.trySend(cs)
        } else {
            start.value = cs
            end.value = start.value
        }
    }
}
