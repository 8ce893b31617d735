/*
 * Draws one sign-in reward cell in a ConstraintLayout, choosing its children from the two flags
 * and positioning each with this package's constraint objects. Each pass touches contentTracker,
 * saves the helper hash, resets the scope, rebuilds the children, and then reports changed helpers
 * once composition applies.
 */
package com.allarel.dawn.aigc.wallet.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.logoScFont
import com.allarel.dawn.aigc.commonbusiness.member.entity.RewardInfo
import com.allarel.dawn.aigc.my.member.R

@Composable
fun ConstraintLayoutScope.SignInItemLayoutContent(
    contentTracker: MutableState<Unit>,
    onHelpersChanged: () -> Unit,
    data: RewardInfo,
    isReach: Boolean,
    randomUnreach: Boolean,
) {
    // 记录内容变化；重置前保存辅助布局哈希，结束后若有变化则通知
    contentTracker.value = Unit
    // Read before reset so the check at the end can tell whether this pass changed any helpers.
    val helpersHashCode = this.helpersHashCode
    // Clears earlier refs and helpers; the refs below must be created after this call.
    reset()
    val (bgRef, coinNumRef, bgBottomRef, coinNumReachedRef, bgBottomReachedRef) = createRefs()
    // A tierId of "3" picks one image; every other value, including null, picks the other.
    if (randomUnreach) {
        Image(
            painter = painterResource(if (data.tierId == "3") R.drawable.coin_sign_d3_img else R.drawable.coin_sign_d7_img),
            contentDescription = null,
            modifier = Modifier.constrainAs(bgRef, MatchParentConstraint)
        )
    }
    // bgRef is shared with the image above, but this branch requires randomUnreach to be false, so
    // the two never draw together.
    if (!isReach && !randomUnreach) {
        Image(
            painter = painterResource(R.drawable.coin_sign_card_texture),
            contentDescription = null,
            modifier = Modifier.constrainAs(bgRef, FullSizeConstraint)
        )
    }
    // Drawn for unreached and reached items alike; a null amount shows as empty text.
    if (!randomUnreach) {
        Image(
            painter = painterResource(R.drawable.coin_sign_coin_num_ic),
            contentDescription = null, // 装饰性
            modifier = Modifier
                .width(23.dp)
                .height(29.dp)
                .constrainAs(coinNumRef, CenterInParentConstraint)
        )

        // Keyed on the ref so the constraint object is rebuilt only when the ref changes.
        val constraint = remember(coinNumRef) { BottomAlignedCenterConstraint(coinNumRef) }
        Text(
            text = data.amount ?: "",
            modifier = Modifier.constrainAs(bgBottomRef, constraint),
            color = Color(0xFFFFE697),
            fontSize = 9.sp,
            fontFamily = FontFamily(logoScFont),
            textAlign = TextAlign.Center
        )
    }
    if (isReach) {
        Logger.d("CoinSign", "SignInItem: bgBottomReachedRef, ${data.tierId}")
        Image(
            painter = painterResource(R.drawable.coin_sign_reached_bottom_bg),
            contentDescription = null, // 装饰性
            modifier = Modifier
                .aspectRatio(1.56f)
                .constrainAs(bgBottomReachedRef, BottomCenteredFillConstraint)
        )
        val constraint = remember(bgBottomReachedRef) { CenterOnRefConstraint(bgBottomReachedRef) }
        Text(
            text = data.amount ?: "",
            modifier = Modifier.constrainAs(coinNumReachedRef, constraint),
            color = Color(0xFF222222),
            fontSize = 10.sp,
            fontFamily = FontFamily(logoScFont),
            textAlign = TextAlign.Center
        )
    }

    // SideEffect defers the callback until composition applies, and it is registered only when the
    // hash differs from the one saved before reset.
    if (this.helpersHashCode != helpersHashCode) SideEffect {
        onHelpersChanged()
    }
}
