/*
 * Draws a daily sign-in card for the coin wallet from the view model's sign state: a title row
 * with a help icon, a row of reward tiles for each day, and a sign-in button. The card's column
 * width is derived from the root view width so seven tiles fit per row. SignInItem draws one tile
 * and its segment of a connecting track line. Tapping the help icon opens a question dialog with
 * the state's description, and tapping the button logs a click event and hands the state to the
 * fragment.
 */
package com.allarel.dawn.aigc.wallet.view

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.debounceClickable
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.commonbusiness.member.bean.FqaVo
import com.allarel.dawn.aigc.commonbusiness.member.entity.RewardInfo
import com.allarel.dawn.aigc.my.member.R as MemberR
import com.allarel.dawn.aigc.my.member.dialog.QuestionAnswerDialog
import com.allarel.dawn.aigc.wallet.CoinFreeFragment
import com.allarel.dawn.aigc.wallet.WalletActivity
import com.allarel.dawn.aigc.wallet.module.CoinFreeVM

private const val TAG = "CoinSign"

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CoinSign(vm: CoinFreeVM, fragment: CoinFreeFragment, modifier: Modifier = Modifier) {
    // Recomposes whenever the view model publishes a new sign state; collection follows the host
    // lifecycle.
    val signState by vm.signState.collectAsStateWithLifecycle()

    Logger.d(TAG, "CoinSign: before")
    // Returns before any layout is emitted, so an invalid state leaves no card on screen at all.
    if (!signState.valid()) return
    Logger.d(TAG, "CoinSign: start")
    val shape = RoundedCornerShape(8.dp)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(shape)
            .border(
                width = 0.5.dp,
                color = Color(0xFF515155),
                shape = shape
            )
            .background(
                Brush
                    .verticalGradient(
                        listOf(Color(0xFFFFEF4D4), Color.White)
                    )
            )
            .padding(top = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The dialog and the page-id check both need an AppCompatActivity. With any other context,
        // the column body stops here and only the empty bordered column is drawn.
        val activity = LocalContext.current as? AppCompatActivity ?: return@Column
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                stringResource(MemberR.string.chat_sign_days),
                modifier = Modifier.padding(start = 12.dp),
                color = Color(0xFF222222),
                fontSize = 15.sp,
                fontWeight = FontWeight.W600
            )
            Image(
                painterResource(MemberR.drawable.coin_sign_tip_ic),
                contentDescription = null,
                modifier = Modifier
                    .width(18.dp)
                    .height(18.dp)
                    .clickable {
                        // When debounceClickable() returns false, the tap is dropped. This keeps
                        // repeated taps from stacking dialogs.
                        if (!debounceClickable()) {
                            return@clickable
                        }
                        val questionDialog = QuestionAnswerDialog()
                        // A null description becomes an empty string, so the dialog always
                        // receives non-null text.
                        questionDialog.data = FqaVo(signState.description ?: "", 0, getString(MemberR.string.coin_sign_tip_title))
                        // The "sign_tip" tag is the fragment-manager tag for the dialog.
                        questionDialog.showSafe(
                            activity.supportFragmentManager,
                            "sign_tip"
                        )
                    }
            )
        }
        // The window's width can be 0 before the window is measured, so the screen width is used
        // instead in that case.
        val widthPixel = LocalView.current.rootView.width.let {
            if (it > 0) it else ScreenUtil.getScreenWidth()
        }
        // Item width: available width minus card paddings, split into 7 columns
        val width = run {
            val resources = AppUtil.context.resources
            val horizontalPadding =
                (resources.getDimension(MemberR.dimen.coin_sign_card_hor_padding) * 2) +
                        (resources.getDimension(MemberR.dimen.member_coin_hori_margin) * 2)
            // The padding sum is floored before it is subtracted. For example, with widthPixel
            // 1080 and both dimensions at 16px, the padding is 64, giving 1016 / 7 ≈ 145.1, which
            // toInt() truncates to 145px per tile.
            val res = widthPixel.toFloat() - Math.floor(horizontalPadding.toDouble()).toFloat()
            res / 7
        }.toInt()
        // The tile width was computed for seven columns, so maxItemsInEachRow of 7 keeps each row
        // matching that width. Any extra days wrap to the next row.
        FlowRow(
            modifier = Modifier
                .padding(horizontal = dimensionResource(MemberR.dimen.coin_sign_card_hor_padding))
                .padding(top = 12.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            maxItemsInEachRow = 7
        ) {
            // Each entry's position decides whether its track segment is the first or last one. A
            // null or empty list draws no tiles.
            signState.rewardDescs?.onEachIndexed { index, info ->
                if (width <= 0) return@onEachIndexed
                SignInItem(
                    modifier = Modifier.width(with(LocalDensity.current) { width.toDp() }),
                    info = info,
                    isFirst = index == 0,
                    isLast = index == (signState.rewardDescs?.size ?: 0) - 1
                )
            }
        }
        // Both the button's label and its colours switch on this flag. The signed version uses
        // half-transparent colours.
        val todaySigned = signState.todaySigned()
        Text(
            stringResource(if (todaySigned) MemberR.string.coin_signed else R.string.Subscription_Charge_xcoin_53_270),
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth()
                .height(43.dp)
                .background(
                    if (todaySigned) Color(0x8000D9D1) else Color(0xFF00D9D1),
                    RoundedCornerShape(43.dp)
                )
                .clickable(null, null, !todaySigned) {
                    if (!debounceClickable()) {
                        return@clickable
                    }
                    // The page id depends on the host: WalletActivity reports the coin-home id,
                    // and any other activity reports the pop-up id.
                    StatisticsUtil.clickEvent(
                        if (activity is WalletActivity)
                            PageIds.PAGE_ID_COIN_HOME_FREE
                        else PageIds.PAGE_ID_COIN_POP_FREE,
                        "立即签到"
                    )
                    // Signing itself is left to the fragment, which receives the whole current
                    // state.
                    fragment.onTaskClick(signState)
                }
                .wrapContentHeight(Alignment.CenterVertically),
            color = if (todaySigned) Color(0x80222222) else Color(0xFF222222),
            fontSize = 16.sp,
            fontWeight = FontWeight.W600,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Renders one day's tile with its reward box, a segment of the horizontal track, a star marker on
 * the track, and a day label below. The parent sets the tile's width through the modifier.
 */
@Composable
private fun SignInItem(
    modifier: Modifier = Modifier,
    info: RewardInfo,
    isFirst: Boolean,
    isLast: Boolean
) {
    val isSigned = info.signed()
    // The random look applies only to unsigned tiles. Once signed, a tile always gets the normal
    // filled style.
    val isRandom = !isSigned && info.isRandom()
    // Random tiles get square corners and transparent fill and stroke, so only their content would
    // show.
    val radius = if (isRandom) 0 else 4
    val fillColor = if (isRandom) Color.Transparent else Color(0xFFFFE697)
    val strokeColor = if (isRandom) Color.Transparent else Color(0xFF515155)

    val shape = RoundedCornerShape(radius.dp)
    ConstraintLayout(modifier = modifier) {
        // Four references anchor the box, the label, the divider and the star to each other.
        val (box, text, lineRef, starRef) = createRefs()
        ConstraintLayout(
            modifier = Modifier
                .constrainAs(box) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The box fills the tile width. aspectRatio(0.83f) then sets its height to
                    // width / 0.83, for example about 175px for a 145px tile.
                    width = Dimension.fillToConstraints
                }
                .aspectRatio(0.83f)
                .background(fillColor, shape)
                .clip(shape)
                .border(
                    width = 0.5.dp,
                    color = strokeColor,
                    shape = shape
                )
        ) {
        }
        HorizontalDivider(
            modifier = Modifier.constrainAs(lineRef) {
                top.linkTo(box.bottom, 8.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // The first and last segments are half width so the track starts and ends at tile
                // centres.
                width = Dimension.percent(if (isFirst || isLast) 0.5f else 1f)
                // A bias of 1 pushes the first segment to the right half, and a bias of 0 keeps
                // the last one on the left half. With a single tile, both flags are true, and the
                // later assignment of 0 wins.
                if (isFirst) horizontalBias = 1f
                if (isLast) horizontalBias = 0f
            },
            thickness = 0.5.dp,
            color = Color(0xFFFFE697),
        )
        Image(
            painterResource(
                if (isSigned) MemberR.drawable.coin_sign_star_reached
                else MemberR.drawable.coin_sign_star_unreach
            ),
            null,
            modifier = Modifier
                .size(11.dp)
                .constrainAs(starRef) {
                    // The star is centred vertically on the divider and horizontally on the box,
                    // so it sits where the track crosses the tile's middle.
                    top.linkTo(lineRef.top)
                    bottom.linkTo(lineRef.bottom)
                    start.linkTo(box.start)
                    end.linkTo(box.end)
                }
        )
        // The label is the literal "Day" joined with the tier id, with no space between them.
        Text(
            "Day" + info.tierId,
            modifier = Modifier.constrainAs(text) {
                top.linkTo(lineRef.bottom, 6.dp)
                start.linkTo(box.start)
                end.linkTo(box.end)
            },
            color = Color(0xFF222222),
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }
}
