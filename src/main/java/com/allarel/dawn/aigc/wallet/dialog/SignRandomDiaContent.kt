/*
 * Shows the result of a random sign reward inside a dialog. It reads the fortune level and tier
 * from a JoinActivityRes and picks a headline string and a red or blue artwork size from them. It
 * then stacks the image, the headline, two reward-amount texts and a close icon in a centered
 * column. The close icon dismisses the DialogFragment that is passed in, so the caller must supply
 * the dialog that hosts this content.
 */
package com.allarel.dawn.aigc.wallet.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment

import com.allarel.dawn.aigc.base.utils.debounceClickable
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.commonbusiness.member.entity.JoinActivityRes
import com.allarel.dawn.aigc.my.member.R

@Composable
fun SignRandomCompose(modifier: Modifier = Modifier, fragment: DialogFragment, res: JoinActivityRes?) {
    // A null response draws nothing at all, so the hosting dialog shows none of this content.
    if (res == null) return

    // A missing link in the chain or a non-numeric level falls back to 0, which lands in the else
    // branch below. For example, "4" gives 4, while "abc" or null gives 0.
    val fortuneLevel = res.rewardDesc?.source?.attributes?.fortune_level?.toIntOrNull() ?: 0
    // Tier "3" uses the blue artwork, every other tier the red one
    val isAreaSign = res.rewardDesc?.tierId == "3"

    // Only levels 5, 4, 3 and 1 have their own string and artwork. Levels 2 and 0, negatives and
    // anything above 5 all get the normal pair. Each branch pairs a headline string with a
    // drawable id, and the pair is split into textTitle and image here.
    val (textTitle, image) = when (fortuneLevel) {
        5 -> Pair(
            stringResource(R.string.coin_sign_level_large),
            if (isAreaSign) {
                R.drawable.coin_sign_blue_large
            } else {
                R.drawable.coin_sign_red_large
            })

        4 -> Pair(
            stringResource(R.string.coin_sign_level_m),
            if (isAreaSign) {
                R.drawable.coin_sign_blue_m
            } else {
                R.drawable.coin_sign_red_m
            })

        3 -> Pair(
            stringResource(R.string.coin_sign_level_s),
            if (isAreaSign) {
                R.drawable.coin_sign_blue_s
            } else {
                R.drawable.coin_sign_red_s
            })

        1 -> Pair(
            stringResource(R.string.coin_sign_level_tail),
            if (isAreaSign) {
                R.drawable.coin_sign_blue_tail
            } else {
                R.drawable.coin_sign_red_tail
            })

        else -> Pair(
            stringResource(R.string.coin_sign_level_normal),
            if (isAreaSign) {
                R.drawable.coin_sign_blue_normal
            } else {
                R.drawable.coin_sign_red_normal
            })
    }

    // The whole column is shifted 20dp above the vertical center where Arrangement.Center would
    // otherwise place it.
    Column(
        modifier
            .fillMaxSize()
            .offset(y = -20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painterResource(image),
            contentDescription = null,
            modifier = Modifier
                .width(121.dp)
                .height(215.dp)
        )
        // The chosen level string is passed as the format argument of the title resource, so the
        // headline changes with the level.
        Text(
            stringResource(R.string.coin_sign_random_title,textTitle),
            modifier = Modifier.padding(16.dp, 15.dp, 16.dp),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.W600,
            textAlign = TextAlign.Center
        )
        // Both reward texts format the same amount, which shows as "0" when the reward description
        // or its amount is absent.
        Text(
            stringResource(R.string.coin_sign_reward_num, res.rewardDesc?.amount ?: "0"),
            modifier = Modifier.padding(45.dp, 8.dp, 45.dp),
            color = Color(0xFFE8AA1B),
            fontSize = 15.sp,
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Center
        )
        Text(
            stringResource(R.string.coin_sign_reward_label, res.rewardDesc?.amount ?: "0"),
            modifier = Modifier.padding(45.dp, 16.dp, 45.dp),
            color = Color(0xFFDCDCDC),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        )
        Image(
            painterResource(R.drawable.coin_sign_ret_close),
            contentDescription = null,
            modifier = Modifier
                .padding(0.dp, 14.dp, 0.dp)
                .width(24.dp)
                .height(24.dp)
                .clickable {
                    // A tap is ignored whenever debounceClickable returns false, so the dismiss
                    // only runs for taps that pass the check.
                    if (!debounceClickable()) return@clickable
                    fragment.safeDismiss(true)
                }
        )
    }
}
