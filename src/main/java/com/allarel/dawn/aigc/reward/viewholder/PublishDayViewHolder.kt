/*
 * Builds the day-count line for a Due option: the count formatted into a localized string, sized,
 * end-aligned and colored by selection, then shown in tvDayCount with a digit font loaded from
 * assets. The whole bind runs inside runCatching, so any exception ends it silently and leaves
 * later steps, including the click handler, unapplied for this bind. Clicks are forwarded to the
 * PublishDayAdapter's clickListener with the bound Due and position.
 */
package com.allarel.dawn.aigc.reward.viewholder

import android.graphics.Typeface
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.ForegroundColorSpan
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.reward.Due
import com.allarel.dawn.aigc.reward.adapter.PublishDayAdapter
import com.allarel.dawn.aigc.reward.databinding.PublishDayViewHolderBinding
import com.allarel.dawn.aigc.res.R as I18nR

class PublishDayViewHolder(val binding:PublishDayViewHolderBinding) : BaseViewHolder<Due>(binding.root) {
    var adapter: PublishDayAdapter? = null

    companion object {
        private const val TAG = "PublishDurationViewHolder"
    }

    override fun onBind(data: Due, position: Int) {
        kotlin.runCatching {
            data.let {
                binding.root.isSelected = it.isSelected
                // The count as text; title 7 gives "7".
                val content = it.title.toString()
                val str: String = binding.root.context.getString(
                    R.string.Bounty_release_Set_DayAfter_150,
                    content
                )
                var cc = SpannableStringBuilder(str)
                // start and end bound the count so it can be sized apart from the rest; for a text
                // "After 7 days", start is 6 and end 7.
                var start = str.indexOf(content.toString())
                var end = start + content.length
                // The formatted text may not contain the count; prepend it instead
                if (start < 0) {
                    val str1 =
                        binding.root.context.getString(R.string.Bounty_release_Set_DayAfter_150)
                    // The text becomes the count followed by the unformatted resource, so start is
                    // 0 and end is the count's length.
                    val str2 = content + str1
                    cc = SpannableStringBuilder(str2)
                    start = str2.indexOf(content.toString())
                    end = content.length+start
                }

                // Base size of 14 dp (the true flag selects dp) over the whole text.
                cc.setSpan(
                    AbsoluteSizeSpan(
                        14,
                        true
                    ), 0, cc.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                // Added after the base span over the count's range, so the count renders at 18 dp.
                cc.setSpan(
                    AbsoluteSizeSpan(
                        18,
                        true
                    ), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                // ALIGN_OPPOSITE places the line at the end side of the paragraph, right in a
                // left-to-right layout.
                cc.setSpan(
                    AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE),
                    0,
                    cc.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                // Selected rows color the whole text 00D9D1, others white; both branches then set
                // the text.
                if (it.isSelected) {
                    cc.setSpan(
                        ForegroundColorSpan(getColor(I18nR.color.color_00D9D1)),
                        0,
                        cc.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    binding.tvDayCount.setText(cc)
                }else{
                    cc.setSpan(
                        ForegroundColorSpan(getColor(I18nR.color.white)),
                        0,
                        cc.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    binding.tvDayCount.setText(cc)
                }
                // The font is loaded from assets on every bind; a failure is printed and the
                // TextView keeps its current typeface.
                binding.tvDayCount.let {
                    try {
                        it.typeface =
                            Typeface.createFromAsset(it.context.assets, "font/DXM-DIGIT-Regular-2.otf")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Registered last, so it is reached only when nothing above threw.
                binding.root.doubleClick {
                    adapter?.clickListener?.invoke(data, position)
                }

            }
        }
    }
}
