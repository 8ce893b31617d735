/*
 * Draws one sign-in reward card inside a ConstraintLayout scope, as a composable function object.
 * Each call writes contentTracker, which the measure policy reads, and marks the composition
 * source as Content the first time. It then resets the scope, creates refs and adds images and
 * texts picked by randomUnreach and isReach. Last, it registers a SideEffect built from the scope,
 * the start and end states and the channel.
 */
package com.allarel.dawn.aigc.wallet.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.aspectRatio
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.logoScFont
import com.allarel.dawn.aigc.commonbusiness.member.entity.RewardInfo
import com.allarel.dawn.aigc.my.member.R

import kotlinx.coroutines.channels.Channel

/**
 * The flags pick the layers. When randomUnreach is true, only the tier background is drawn.
 * Otherwise the coin icon and amount are drawn, with a texture added when the card is not reached.
 * The reached bar is drawn whenever isReach is true. For example, randomUnreach=false with
 * isReach=true shows the icon, the amount, the reached bar and the amount again in dark text.
 */
class SignInItemConstraintContent(
    val contentTracker: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    val channel: Channel<Any>,
    val start: MutableState<Any>,
    val end: MutableState<Any>,
    val randomUnreach: Boolean,
    val reward: RewardInfo,
    val isReach: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // This runs on every invocation, so each recomposition of the content gives the measure
        // policy's read a fresh write.
        contentTracker.value = Unit
        val body: @Composable ConstraintLayoutScope.() -> Unit = { ->
            if (compositionSource.value == CompositionSource.Unknown) {
                // Only the first pass moves the source from Unknown to Content. Later passes leave
                // it as it is.
                compositionSource.value = CompositionSource.Content
            }
            reset()
            val (bgBottomUnReachRef, coinIcoRef, coinNumRef, numBottomReachedRef, bgBottomReachedRef) = createRefs()
            if (randomUnreach) {
                // A tierId of "3" uses the d3 image, and any other value uses d7.
                Image(
                    painterResource(if (reward.tierId == "3") R.drawable.coin_sign_d3_img else R.drawable.coin_sign_d7_img),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(bgBottomUnReachRef, remember { MatchParentConstraint })
                )
            }
            if (!isReach && !randomUnreach) {
                // This requires randomUnreach to be false, so it never shares bgBottomUnReachRef
                // with the tier image in the same pass.
                Image(
                    painterResource(R.drawable.coin_sign_card_texture),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(bgBottomUnReachRef, remember { FullSizeConstraint })
                )
            }
            if (!randomUnreach) {
                Image(
                    painterResource(R.drawable.coin_sign_coin_num_ic),
                    contentDescription = null,
                    modifier = Modifier
                        .width(23.dp)
                        .height(29.dp)
                        .constrainAs(coinIcoRef, remember { CenterInParentConstraint })
                )
                // A null amount shows as an empty string.
                Text(
                    text = reward.amount ?: "",
                    modifier = Modifier.constrainAs(
                        coinNumRef,
                        remember(coinIcoRef) {
                            // Keyed on coinIcoRef, so the constraint object is built again only
                            // when that ref changes.
                            BottomAlignedCenterConstraint(coinIcoRef)
                        }
                    ),
                    color = Color(0xFFFFE697),
                    fontSize = 9.sp,
                    fontFamily = FontFamily(logoScFont),
                    textAlign = TextAlign.Center
                )
            }
            if (isReach) {
                Logger.d("CoinSign", "SignInItem: bgBottomReachedRef, " + reward.tierId)
                // aspectRatio comes before constrainAs, so the bar keeps a 1.56 width-to-height
                // ratio. For example, 156 px wide gives 100 px tall.
                Image(
                    painterResource(R.drawable.coin_sign_reached_bottom_bg),
                    contentDescription = null,
                    modifier = Modifier
                        .aspectRatio(1.56f)
                        .constrainAs(bgBottomReachedRef, remember { BottomCenteredFillConstraint })
                )
                Text(
                    text = reward.amount ?: "",
                    modifier = Modifier.constrainAs(
                        numBottomReachedRef,
                        remember(bgBottomReachedRef) {
                            // Keyed on bgBottomReachedRef, so the amount stays tied to the current
                            // reached-bar ref.
                            CenterOnRefConstraint(bgBottomReachedRef)
                        }
                    ),
                    color = Color(0xFF222222),
                    fontSize = 10.sp,
                    fontFamily = FontFamily(logoScFont),
                    textAlign = TextAlign.Center
                )
            }
        }
        // Runs the body with scope as its receiver, so createRefs, reset and constrainAs all act
        // on this layout's scope.
        scope.body()
        // remember keyed on scope and channel gives SideEffect the same SignInItemSideEffect until
        // either of them changes. SideEffect runs it after each successful composition.
        SideEffect(remember(this.scope, channel) {
            SignInItemSideEffect(scope, start, end, channel)
        })
    }
}
