/*
 * Shows two plan cards side by side, taking the goods with roleId "2" into premView and roleId "3"
 * into plusView. The whole area opens the "/gai/member/right" route on a debounced tap. setData
 * hides the area for a null or empty list. A card whose role is missing receives null. After
 * layout, the gap between the cards is set as premView's end margin.
 */
package com.allarel.dawn.aigc.wallet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.getDimen
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo
import com.allarel.dawn.aigc.my.member.R
import com.allarel.dawn.aigc.my.member.databinding.MemberCoinPopPremBinding
import kotlin.math.min

class CoinPopPremArea @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val inflater = LayoutInflater.from(context)

    private val binding = MemberCoinPopPremBinding.inflate(inflater, this)

    init {
        debounceClick {
            GAIRouter.build("/gai/member/right").start()
        }
    }

    fun setData(premList: List<GoodInfo>?) {
        setVisibility(if (premList.isNullOrEmpty()) GONE else VISIBLE)
        // Only the first goods item with each roleId is used; later duplicates are ignored.
        val premGood = premList?.firstOrNull { it.roleId == "2" }
        binding.premView.setData(premGood)
        val plusGood = premList?.firstOrNull { it.roleId == "3" }
        binding.plusView.setData(plusGood)
        // Posted so that width reflects the laid-out size; while the width is still 0, the margin
        // keeps its previous value.
        post {
            val areaWidth = width
            if (areaWidth > 0) {
                // Gap between the two cards: at most 24dp, shrunk to whatever width is left
                val margin = min(getDp(24), (areaWidth - getDimen(R.dimen.member_prem_w) * 2))
                    .coerceAtLeast(0)
                (binding.premView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Example: an area 300px wide with member_prem_w at 140px leaves 20px, which
                    // is used if it is below 24dp. An area narrower than two cards gets 0 rather
                    // than a negative margin.
                    marginEnd = margin
                    // Reassigning layoutParams makes the new margin take effect through a fresh
                    // layout.
                    binding.premView.layoutParams = this
                }
            }
        }
    }
}
