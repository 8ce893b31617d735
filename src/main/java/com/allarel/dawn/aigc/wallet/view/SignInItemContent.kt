/*
 * Composes one sign-in day cell as ConstraintLayout DSL content: a background box, a divider, a
 * star icon and a "Day" label, each tied to refs from the shared scope. After every composition
 * that applies, the scope's constraints are snapshotted. The first snapshot seeds both the start
 * and end states, and later snapshots are sent to the channel.
 */
package com.allarel.dawn.aigc.wallet.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import com.allarel.dawn.aigc.commonbusiness.member.entity.RewardInfo
import com.allarel.dawn.aigc.my.member.R

import kotlinx.coroutines.channels.Channel

/**
 * 单个签到条目的 ConstraintLayout DSL 内容
 */
class SignInItemContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val data: RewardInfo,
    private val isFirst: Boolean,
    private val isLast: Boolean
) : @Composable @UiComposable () -> Unit {

    /**
     * The instance itself is the content lambda, so the scope, state holders and channel it uses
     * must belong to the enclosing ConstraintLayout.
     */
    @Composable
    @UiComposable
    override fun invoke() {
        contentTracker.value = Unit
        // Only an Unknown source is switched to Content, so a value that is already set is left
        // unchanged.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Resets the scope before createRefs so that refs and constraints from the previous pass
        // do not carry over.
        scope.reset()

        val signed = data.signed()
        // For example, an unsigned random reward gives true, while any signed reward gives false
        // whatever isRandom returns.
        val isSuffice = !signed && data.isRandom()

        // Four refs are destructured in the order base, day, line, draw, and the constraints below
        // depend on that order.
        val (base, day, line, draw) = scope.createRefs()

        // When isSuffice is true the cell gets 0.dp corners with a transparent fill and border;
        // otherwise it gets 4.dp corners, a yellow fill and a grey border.
        val cornerRadius = if (isSuffice) 0.dp else 4.dp
        val boder = if (isSuffice) Color.Transparent else Color(0xFF515155)
        val bgColor = if (isSuffice) Color.Transparent else Color(0xFFFFE697)

        ConstraintLayout(
            modifier = with(scope) { Modifier.constrainAs(base, FillWidthPaddedConstraint) }
                .aspectRatio(0.83f)
                .background(color = bgColor, shape = RoundedCornerShape(cornerRadius))
                .clip(shape = RoundedCornerShape(cornerRadius))
                .border(
                    width = 0.5.dp,
                    color = boder,
                    shape = RoundedCornerShape(cornerRadius)
                )
        ) {
        }

        HorizontalDivider(
            thickness = 0.5.dp,
            color = Color(0xFFFFE697),
            modifier = with(scope) { Modifier.constrainAs(line, PercentWidthBelowConstraint(isFirst, isLast, base)) }
        )

        // The reached star is shown only for signed rewards; every other state shows the unreach
        // drawable.
        Image(
            painter = if (signed) painterResource(R.drawable.coin_sign_star_reached) else painterResource(R.drawable.coin_sign_star_unreach),
            contentDescription = null,
            modifier = with(scope) { Modifier.size(11.dp).constrainAs(draw, CenterOnTwoRefsConstraint(base, line)) }
        )

        // For example, a tier id of 3 renders as "Day3".
        Text(
            text = "Day${data.getTierId()}",
            modifier = with(scope) { Modifier.constrainAs(day, CenterBelowRefConstraint(base, line)) },
            color = Color(0xFF222222),
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )

        // Runs after the composition applies, so the snapshot contains every constrainAs call made
        // above.
        SideEffect {
            val cs = RawConstraintSet(scope.containerObject.clone())
            if (start.value != null && end.value != null) {
                // trySend does not suspend, so if the channel cannot accept the set, that snapshot
                // is dropped.
                channel.trySend(cs)
            } else {
                start.value = cs
                // Both states hold the same snapshot, so the first layout starts and ends on
                // identical constraints.
                end.value = start.value
            }
        }
    }
}
