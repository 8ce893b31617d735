/*
 * Lists FAQ entries as rows of wallet_question_item_holder. Each row shows only the entry's
 * question title, and every bind also writes that title to the debug log.
 */
package com.allarel.dawn.aigc.wallet.adapter

import android.view.View
import com.allarel.dawn.aigc.base.recyclerview.CommonAdapter
import com.allarel.dawn.aigc.base.recyclerview.CommonHolder
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.commonbusiness.member.bean.FqaVo
import com.allarel.dawn.aigc.my.member.R
import com.allarel.dawn.aigc.my.member.databinding.WalletQuestionItemHolderBinding

class WalletQuestionAdapter : CommonAdapter<FqaVo>() {
    override fun getLayoutId(): Int = R.layout.wallet_question_item_holder

    /**
     * Each inflated row gets its own binding, which InnerHolder reuses for every item bound to
     * that row.
     */
    override fun createViewHolder(itemView: View): CommonHolder<FqaVo> {
        val binding = WalletQuestionItemHolderBinding.bind(itemView)
        return InnerHolder(binding)
    }

    inner class InnerHolder(private val binding: WalletQuestionItemHolderBinding) :
        CommonHolder<FqaVo>(binding.root) {
        override fun bind(data: FqaVo, position: Int) {
            Logger.d("AAA","  binding.tvQustion.text=${data.questionTitle}")
            binding.tvQustion.text = data.questionTitle
        }
    }
}
