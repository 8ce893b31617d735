/*
 * Binds the footer row of the membership list, which holds two links and takes nothing from its
 * Resource. Contact opens the common web page through the router with a feedback ReportParam and
 * records a click statistic. Unsubscribe shows a QuestionAnswerDialog built from a fixed FAQ
 * entry, using the host fragment's parentFragmentManager.
 */
package com.allarel.dawn.aigc.my.member.viewholder

import android.view.View
import androidx.core.view.isVisible
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.commonbusiness.member.bean.FqaVo
import com.allarel.dawn.aigc.commonbusiness.member.entity.Resource
import com.allarel.dawn.aigc.my.member.databinding.PremiumMoreLayoutBinding
import com.allarel.dawn.aigc.my.member.dialog.QuestionAnswerDialog
import com.allarel.dawn.aigc.share.ReportParam

/**
 * 会员权益list模块
 */
class PremiumMoreViewHolder(val view: View, val fragment: BaseFragment?) :
    BaseViewHolder<Resource>(view) {

    val binding: PremiumMoreLayoutBinding = PremiumMoreLayoutBinding.bind(view)

    /**
     * The router receives ReportParam(type, "60", "-1") as "requestParam"; the type decides which
     * page the web screen loads.
     */
    private fun jumpWeb(type: String, targetType: String? = null) {
        GAIRouter.build("/gai/login/web/common_web")
            .putExtra("requestParam",
                ReportParam(
                    type,
                    "60",
                    "-1"
                )
            )
            .start()
    }

    override fun onBind(data: Resource, position: Int) {
        // line2 is made visible again on every bind.
        binding.line2.isVisible = true
        binding.tvContact.setOnClickListener {
            Logger.d(TAG, "contact")
            // The navigation starts before the statistic is sent, so the click is logged even
            // though the screen changes.
            jumpWeb("MEMBER_FEEDBACK")
                    StatisticsUtil.clickEvent(PageIds.PAGE_ID_MEMBER,
                        CONTACT_US_ELEMENT)
        }

        binding.tvUnsuscribe.setOnClickListener {
            Logger.d(TAG, "unsubscribe")
            // When no fragment was passed in, the tap only logs and shows nothing.
            fragment?.parentFragmentManager?.apply {
                val dialog = QuestionAnswerDialog()
                // The question and answer come from string resources, so the dialog needs no
                // server data.
                dialog.data = FqaVo(
                        questionTitle = getString(R.string.Frequently_Questions_cancel_renew_text2_android),
                        id = 1,
                        answer = getString(R.string.Frequently_Questions_cancel_renew)
                    )
                dialog.showSafe(this, "")
            }
        }
    }

    companion object {
        private val TAG = PremiumItemViewHolder::class.java.simpleName
        private const val CONTACT_US_ELEMENT = "联系我们"
    }
}
