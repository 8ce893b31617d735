/*
 * Renders up to four extensions into the layout's title slots and reports each tap as a position
 * in the whole extension list. The owner must call setup with the page number before
 * updateExtViews, because the click index is computed from it.
 */
package com.allarel.dawn.aigc.aichat.ext

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.allarel.dawn.aigc.aichat.databinding.AieditConversationExtLayoutBinding
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick

private val TAG : String = "ConversationExtPageView"

/** One page of the input panel's extensions: a title slot of the layout for each. */
class ConversationExtPageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = AieditConversationExtLayoutBinding.inflate(LayoutInflater.from(context), this)
    private var pageIndex = 0
    var onExtViewClickListener: OnExtViewClickListener? = null

    fun setup(pageIndex: Int) {
        this.pageIndex = pageIndex
    }

    fun updateExtViews(exts: List<ConversationExt>) {
        Logger.d(TAG, "updateExtViews page=$pageIndex, ${exts.size} exts")
        // getOrNull skips any extension past the fourth slot.
        val slots = listOf(binding.title0, binding.title1, binding.title2, binding.title3)
        for (i in exts.indices) {
            slots.getOrNull(i)?.run {
                text = exts[i].title(context)
                // A negative id such as -1 is clamped to 0, which means no top drawable.
                setCompoundDrawablesWithIntrinsicBounds(0, exts[i].iconResId().coerceAtLeast(0), 0, 0)
                // For example, the third slot on page 1 reports 1*4+2 = 6.
                doubleClick { onExtViewClickListener?.onClick(pageIndex * 4 + i) }
            }
        }
    }

    interface OnExtViewClickListener {
        fun onClick(index: Int)
    }
}
