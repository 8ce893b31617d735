/*
 * Shows one FAQ title. A tap opens a QuestionAnswerDialog with the same FqaVo through the
 * fragment's childFragmentManager.
 */
package com.allarel.dawn.aigc.my.member.viewholder

import android.view.View
import androidx.fragment.app.Fragment
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.commonbusiness.member.bean.FqaVo
import com.allarel.dawn.aigc.my.member.databinding.QuestionItemHolderBinding
import com.allarel.dawn.aigc.my.member.dialog.QuestionAnswerDialog

/**
 * 会员权益list模块
 */
class QuestionViewHolder(val view: View) :
    BaseViewHolder<FqaVo>(view) {

    private val binding: QuestionItemHolderBinding = QuestionItemHolderBinding.bind(view)
    /**
     * Must be set by the adapter before the user taps; while it is null, a tap does nothing.
     */
    var fragment: Fragment? = null

    override fun onBind(data: FqaVo, position: Int) {
        binding.tvQustion.text = data.questionTitle
        binding.root.setOnClickListener {
            fragment?.apply {
                val dialog = QuestionAnswerDialog()
                dialog.data = data
                // The FqaVo captured at bind time is shown, so a reused row opens the item it was
                // last bound to.
                dialog.showSafe(this.childFragmentManager, "")
            }
        }
    }

    companion object {
        private const val TAG = "RoleRightViewHolder"
    }
}
