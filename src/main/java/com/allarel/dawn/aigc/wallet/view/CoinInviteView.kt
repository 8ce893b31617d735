/*
 * Shows the user's invite code with copy, invite and rule-tip actions, plus the coin reward for
 * inviting. setData stores the task, host fragment and code, and shows the card only when the
 * invite code is non-empty. Invite and tip taps act through the stored fragment, so before setData
 * they only log or do nothing. Copy reads the displayed code text, not the stored field.
 */
package com.allarel.dawn.aigc.wallet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.getDxmDigitBoldFont
import com.allarel.dawn.aigc.base.utils.getDxmLatinBoldFont
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.commonbusiness.member.bean.FqaVo
import com.allarel.dawn.aigc.commonbusiness.member.entity.Activity
import com.allarel.dawn.aigc.my.member.databinding.MemberCoinInviteStepBinding
import com.allarel.dawn.aigc.my.member.dialog.QuestionAnswerDialog
import com.allarel.dawn.aigc.wallet.CoinFreeFragment
import com.allarel.dawn.aigc.wallet.WalletActivity

class CoinInviteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding =
        MemberCoinInviteStepBinding.inflate(LayoutInflater.from(context), this)

    /**
     * 邀请码
     */
    private var inviteCode: String = ""
    /**
     * 邀请任务
     */
    private var task: Activity? = null
    /**
     * 所在的免费金币页面
     */
    private var fragment: CoinFreeFragment? = null

    init {
        visibility = View.GONE

        // The code uses the Latin bold font and the reward amount uses the digit bold font. Load
        // failures are printed and ignored.
        binding.codeTxt?.let {
            try {
                it.typeface = getDxmLatinBoldFont()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.tvCoinNum?.let {
            try {
                it.typeface = getDxmDigitBoldFont()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.copy.debounceClick {
            // Surrounding whitespace is trimmed before copying, and the success toast is shown
            // after the call regardless of its outcome.
            val text = binding.codeTxt.text
            AppUtil.copyTextToClipboard(text.trim().toString())
            showToast(getString(R.string.m_user_task_copied_success))
        }

        binding.inviteBtn.debounceClick {
            // The click is logged under the home page id in WalletActivity, otherwise the pop-up
            // page id. The stored code, possibly empty, is passed to the fragment.
            val pageId = if (context is WalletActivity) {
                PageIds.PAGE_ID_COIN_HOME_FREE
            } else {
                PageIds.PAGE_ID_COIN_POP_FREE
            }
            StatisticsUtil.clickEvent(pageId, "立即邀请")
            fragment?.onInviteClick(inviteCode)
        }

        binding.tipView.debounceClick {
            // The rules dialog is built from the task description (empty if no task) and the rule
            // title string. It is shown through the fragment's parent manager with tag "invite".
            fragment?.let {
                val dialog = QuestionAnswerDialog()
                dialog.data = FqaVo(
                        task?.description ?: "",
                        0,
                        getString(R.string.xcoin_center_rule_title),
                    )
                dialog.showSafe(it.parentFragmentManager, "invite")
            }
        }
    }

    /**
     * 设置数据
     */
    fun setData(fragment: CoinFreeFragment, invite: Activity?) {
        // Visibility is set before the null check. A null invite hides the card and keeps the
        // earlier task, fragment and code. A non-null invite with an empty code is hidden but
        // still stored.
        visibility = if (invite?.inviteCode.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (invite == null) return
        task = invite
        this.fragment = fragment
        inviteCode = invite.inviteCode ?: ""
        binding.codeTxt.text = invite.inviteCode
        // Only the first reward entry's amount is shown; if there is none, the text is empty.
        binding.tvCoinNum.text = invite.rewardDescs?.firstOrNull()?.amount ?: ""
    }

}
