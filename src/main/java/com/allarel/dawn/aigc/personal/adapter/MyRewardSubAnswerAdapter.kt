/*
 * Binds DataX items into list rows of a footer-capable adapter. Each row shows the trimmed reward
 * description and answer body and the formatted answer time, and it marks a selected item with a
 * language-specific badge beside the date. Delete and share buttons appear only when isHome is
 * true. Every tap goes to the MySubAnswerAdapterListener given at construction.
 */
package com.allarel.dawn.aigc.personal.adapter

import android.view.View
import androidx.core.view.isVisible
import com.allarel.dawn.aigc.base.language.GAILanguage
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.recyclerview.CommonFooterAdapter
import com.allarel.dawn.aigc.base.recyclerview.CommonHolder
import com.allarel.dawn.aigc.base.recyclerview.ItemClickListener
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.TimeUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.personal.R
import com.allarel.dawn.aigc.personal.databinding.ItemMyAnswerRewardBinding
import com.allarel.dawn.aigc.reward.DataX

class MyRewardSubAnswerAdapter(val isHome: Boolean, val listener: MySubAnswerAdapterListener) : CommonFooterAdapter<DataX>() {
    override fun createViewHolder(itemView: View): InnerHolder {
        return InnerHolder(ItemMyAnswerRewardBinding.bind(itemView))
    }

    override fun getLayoutId(): Int {
        return R.layout.item_my_answer_reward
    }

    inner class InnerHolder(private val binding: ItemMyAnswerRewardBinding) : CommonHolder<DataX>(binding.root) {

        /**
         * Every view is set on each bind and the click lambdas are replaced, so a recycled holder
         * never keeps the previous item's state. The position is captured at bind time.
         */
        override fun bind(mData: DataX, position: Int) {
            super.bind(mData, position)
            binding.root.doubleClick {
                listener.onItemClick(position)
            }
            binding.teRewardTitle.text = mData.reward?.description?.trimStart()?.trimEnd()
            binding.teRewardIntro.text = mData.body?.trimStart()?.trimEnd()
            // Any exception from converting or formatting the timestamp is caught and ignored, so
            // the rest of the row is still bound.
            try {
                binding.teDate.text = mData.answerTimestamp?.let { TimeUtil.gaiTime(it.toLong()) }
            } catch (e: Exception) {
            }

            // Only an explicit true shows the badge; false and null both clear it.
            if (mData.selected == true) {
                when (GaiLanguageUtils.getCurLanguage()) {
                    GAILanguage.CHINESE -> {
                        // setCompoundDrawables draws using the drawable's own bounds, so they are
                        // set to its minimum size first; without them the badge would have zero
                        // size.
                        val drawable =
                            AppUtil.context.getDrawable(R.drawable.icon_reward_best_answer)?.apply {
                                setBounds(0, 0, minimumWidth, minimumHeight)
                            }
                        binding.teDate.setCompoundDrawables(drawable, null, null, null)
                    }

                    GAILanguage.JAPAN -> {
                        val drawable =
                            AppUtil.context.getDrawable(R.drawable.icon_reward_best_answer_jp)
                                ?.apply {
                                    setBounds(0, 0, minimumWidth, minimumHeight)
                                }
                        binding.teDate.setCompoundDrawables(drawable, null, null, null)
                    }

                    else -> {
                        val drawable =
                            AppUtil.context.getDrawable(R.drawable.icon_reward_best_answer_en)
                                ?.apply {
                                    setBounds(0, 0, minimumWidth, minimumHeight)
                                }
                        binding.teDate.setCompoundDrawables(drawable, null, null, null)
                    }
                }
            } else {
                binding.teDate.setCompoundDrawables(null, null, null, null)
            }

            val auditState = mData.auditState
            // Delete is hidden once auditState is 1
            binding.ivRewardDelete.isVisible = isHome && (auditState==null || auditState!=1)
            // This test is the reverse of the badge test: only selected == false gets the active
            // icon, so null shows gray.
            binding.ivRewardDelete.setBackgroundResource(
                if (mData.selected == false) R.drawable.persional_icon_reward_delete else R.drawable.persional_icon_reward_delete_gray
            )
            binding.ivRewardDelete.doubleClick {
                // When selected is true or null, the listener is not called and only a toast is
                // shown.
                if (mData.selected == false) {
                    listener?.onDeleteClick(mData)
                } else {
                    showToast(com.allarel.dawn.aigc.base.R.string.Bounty_DeleteProblem_Whether_second_Text2_150)
                }
            }
            binding.ivRewardShare.isVisible = isHome
            binding.ivRewardShare.doubleClick {
                listener.onShareClick(mData)
            }
        }

    }

    /**
     * onItemClick, inherited from ItemClickListener, receives the row position, while delete and
     * share receive the DataX item.
     */
    interface MySubAnswerAdapterListener : ItemClickListener {
        fun onDeleteClick(item: DataX)
        fun onShareClick(item: DataX)
    }
}
