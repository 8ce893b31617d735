/*
 * Renders the daily task list for a CoinFreeFragment and updates a row after a task is joined.
 * setData rebuilds one row per task of activity type 2 or 3, tags each row with that type and
 * routes button taps to the fragment's onTaskClick. onRet later finds a row by that tag and
 * switches it to its disabled look, so it only has an effect after setData has built the rows.
 */
package com.allarel.dawn.aigc.wallet.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.getDxmDigitBoldFont
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.commonbusiness.member.entity.Activity
import com.allarel.dawn.aigc.commonbusiness.member.entity.JoinActivityRes
import com.allarel.dawn.aigc.my.member.databinding.MemberCoinTaskBinding
import com.allarel.dawn.aigc.my.member.databinding.MemberCoinTaskItemBinding
import com.allarel.dawn.aigc.wallet.CoinFreeFragment
import com.allarel.dawn.aigc.wallet.WalletActivity

private const val TAG = "CoinTaskView"

class CoinTaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Top margin applied to every task row, including the first.
     */
    private val itemTopMargin = getDp(12)
    private val inflater = LayoutInflater.from(context)

    private val binding = MemberCoinTaskBinding.inflate(inflater, this)

    init {
        orientation = VERTICAL
    }

    @SuppressLint("SetTextI18n")
    fun onRet(data: JoinActivityRes) {
        val type = data.type
        val view = binding.listView.findViewWithTag<View>(type) ?: return
        MemberCoinTaskItemBinding.bind(view).apply {
            actionView.alpha = 0.5f
            actionView.isEnabled = false
            actionView.text =
                getString(if (type == 2) R.string.m_user_task_daily_btn1_2 else R.string.m_user_task_daily_btn2_2)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setData(fragment: CoinFreeFragment, dailyTasks: List<Activity>?) {

        // Null or empty input hides the whole view rather than showing an empty section.
        if (dailyTasks.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        // 每日任务
        visibility = VISIBLE
        // Clearing first lets setData be called again without duplicating rows.
        binding.listView.removeAllViews()

        for (task in dailyTasks) {
            // Only activity types 2 and 3 get a row, and every other type is skipped.
            when (task.activityType) {
                3, 2 -> {}
                else -> {
                    continue
                }
            }
            // attachToParent is true, so the row is already in listView and its layoutParams come
            // from it. The cast to LinearLayout.LayoutParams throws if listView generates another
            // type.
            val itemBinding = MemberCoinTaskItemBinding.inflate(inflater, binding.listView, true)
            itemBinding.tvCoinNum?.let {
                // A failure while loading the digit font is logged, and the amount keeps the
                // default typeface.
                try {
                    it.typeface = getDxmDigitBoldFont()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val layoutParams = itemBinding.root.layoutParams as LayoutParams
            layoutParams.topMargin = itemTopMargin
            itemBinding.root.layoutParams = layoutParams

            // Shows the first reward amount, or nothing when rewardDescs is null or empty.
            itemBinding.tvCoinNum.text = task.rewardDescs?.firstOrNull()?.amount
            itemBinding.nameView.text = task.title
            itemBinding.descView.text = task.description

            itemBinding.actionView.debounceClick {
                // The statistics page id depends on whether the hosting context is a
                // WalletActivity, and the event label depends on whether the task is type 2.
                val pageId =
                    if (context is WalletActivity) PageIds.PAGE_ID_COIN_HOME_FREE else PageIds.PAGE_ID_COIN_POP_FREE
                StatisticsUtil.clickEvent(pageId, if (task.activityType == 2) "签到" else "领取")
                fragment.onTaskClick(task)
            }
            val status = task.participationStatus
            // This tag is what onRet searches for.
            itemBinding.root.tag = task.activityType
            when (task.activityType) {
                2 -> {
                    itemBinding.nameView.setCompoundDrawablesWithIntrinsicBounds(
                        com.allarel.dawn.aigc.my.member.R.drawable.member_coin_sign_ic,
                        0,
                        0,
                        0
                    );
                    // For type 2, status 3 disables the button at half opacity, and any other
                    // status leaves it enabled.
                    if (status == 3) {
                        itemBinding.actionView.alpha = 0.5f
                        itemBinding.actionView.isEnabled = false
                        itemBinding.actionView.text =
                            getString(R.string.m_user_task_daily_btn1_2)
                    } else {
                        itemBinding.actionView.alpha = 1f
                        itemBinding.actionView.isEnabled = true
                        itemBinding.actionView.text =
                            getString(R.string.m_user_task_daily_btn1_1)
                    }
                }

                3 -> {
                    itemBinding.nameView.setCompoundDrawablesWithIntrinsicBounds(
                        com.allarel.dawn.aigc.my.member.R.drawable.member_coin_share_ic,
                        0,
                        0,
                        0
                    )
                    // For type 3, statuses 3 and 2 both disable the button with different labels,
                    // and any other status enables it.
                    if (status == 3) {
                        itemBinding.actionView.alpha = 0.5f
                        itemBinding.actionView.isEnabled = false
                        itemBinding.actionView.text =
                            getString(R.string.m_user_task_daily_btn2_3)
                    } else if (status == 2) {
                        itemBinding.actionView.alpha = 0.5f
                        itemBinding.actionView.isEnabled = false
                        itemBinding.actionView.text =
                            getString(R.string.m_user_task_daily_btn2_2)
                    } else {
                        itemBinding.actionView.alpha = 1f
                        itemBinding.actionView.isEnabled = true
                        itemBinding.actionView.text =
                            getString(R.string.xcoin_center_daily_task_join)
                    }
                }
            }
        }
    }
}
