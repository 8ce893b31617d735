/*
 * Lists FAQ entries as tappable question rows, and each row opens a QuestionAnswerDialog holding
 * that entry. The view starts hidden. setData both sets visibility and rebuilds the rows, so it
 * can be called again with a fresh list.
 */
package com.allarel.dawn.aigc.wallet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.commonbusiness.member.bean.FqaVo
import com.allarel.dawn.aigc.my.member.activity.MemberHalfActivity
import com.allarel.dawn.aigc.my.member.databinding.MemberCoinFaqBinding
import com.allarel.dawn.aigc.my.member.databinding.WalletQuestionItemHolderBinding
import com.allarel.dawn.aigc.my.member.dialog.QuestionAnswerDialog

class CoinFaqView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val binding: MemberCoinFaqBinding =
        MemberCoinFaqBinding.inflate(inflater, this)

    init {
        visibility = View.GONE
        // The title is 16 (sp, TextView's default unit) inside MemberHalfActivity and 13
        // elsewhere.
        binding.introTitle.setTextSize(if (context is MemberHalfActivity) 16f else 13f)
    }

    fun setData(list: List<FqaVo>?) {
        // A null or empty list hides the view. The old rows are still cleared below, so no stale
        // questions remain.
        visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Each call replaces the rows in introListView with one row per entry.
        binding.introListView.removeAllViews()
        // Passing true attaches each row to introListView as it is inflated, so rows appear in
        // list order.
        list?.forEach { faqVo ->
            val itemBinding = WalletQuestionItemHolderBinding.inflate(
                inflater, binding.introListView, true
            )

            // A null title shows as empty text.
            itemBinding.tvQustion.text = faqVo.questionTitle ?: ""

            // The dialog is shown only when the context is a FragmentActivity; otherwise the tap
            // does nothing. The question title doubles as the fragment tag.
            itemBinding.root.debounceClick {
                (context as? FragmentActivity)?.let { activity ->
                    val dialog = QuestionAnswerDialog()
                    dialog.data = faqVo
                    dialog.showSafe(activity.supportFragmentManager, faqVo.questionTitle ?: "")
                }
            }
        }
    }
}
