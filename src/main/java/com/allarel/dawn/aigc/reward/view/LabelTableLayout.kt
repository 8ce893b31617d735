/*
 * Shows a row of category tabs in which the selected title is larger, bold and teal with a visible
 * decoration view, while the others are smaller, regular and gray. setData rebuilds the tabs from
 * a category list. It styles the first tab as selected and schedules a width adjustment for each
 * other tab. The listener added in init then restyles tabs as the selection moves and reports each
 * selected position through tabSelectedListener.
 */
package com.allarel.dawn.aigc.reward.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.reward.R
import com.allarel.dawn.aigc.reward.databinding.LabelTableLayoutBinding
import com.allarel.dawn.aigc.reward.http.bean.Category
import com.google.android.material.tabs.TabLayout

class LabelTableLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    lateinit var binding: LabelTableLayoutBinding

    var tabSelectedListener: ((Int) -> Unit)? = null

    init {
        init()
    }

    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.old_lable_layout, this, true)
        binding = LabelTableLayoutBinding.bind(this)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) {
                    return
                }
                val customView = tab.customView
                val titleView = customView?.findViewById<TextView>(R.id.tv_title)
                val vDecoration = tab.customView?.findViewById<View>(R.id.v_decoration)

                titleView?.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_00D9D1))
                titleView?.typeface = Typeface.DEFAULT_BOLD
                // A bare float passed to TextView's textSize is in sp, so selected titles are 15sp
                // and unselected ones 13sp.
                titleView?.textSize = 15f
                vDecoration?.visibility = VISIBLE

                tabSelectedListener?.invoke(tab.position)

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Unlike onTabSelected there is no early return; a null tab just skips every
                // update through the safe calls.
                val customView = tab?.customView

                val titleView = customView?.findViewById<TextView>(R.id.tv_title)
                val vDecoration = tab?.customView?.findViewById<View>(R.id.v_decoration)

                titleView?.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_999999))
                titleView?.textSize = 13f
                titleView?.typeface = Typeface.DEFAULT
                // INVISIBLE, unlike GONE, keeps the decoration's space in the layout.
                vDecoration?.visibility = INVISIBLE

            }

            // Reselecting the current tab changes no styling and sends no callback.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })


    }


    fun setData(list: List<Category>) {
        binding.tabLayout.removeAllTabs()
        list.forEachIndexed { index, category ->
            val tab = binding.tabLayout.newTab()
            tab.setCustomView(
                LayoutInflater.from(context).inflate(R.layout.old_recomment_tab, binding.root, false)
            )
            val customView = tab.getCustomView()

            val titleView = customView?.findViewById<TextView>(R.id.tv_title)
            val lineView = customView?.findViewById<View>(R.id.v_label_line)
            titleView?.text = category.name ?: ""
            if (index == 0) {
                titleView?.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_00D9D1))
                titleView?.typeface = Typeface.DEFAULT_BOLD
                titleView?.textSize = 15f
                // The first tab hides its v_label_line, while the other tabs keep whatever
                // visibility the inflated layout gives that view.
                lineView?.visibility = GONE
            } else {
                // Widen the tab to the measured title width plus 32dp once it has been laid out
                tab.customView?.post {
                    val layoutParams = tab.customView?.layoutParams
                    layoutParams?.let { lp ->
                        val textWidth = titleView?.measuredWidth ?: 0
                        val width = textWidth + getDp(32)
                        // A zero width means the title has not been measured yet, and the layout
                        // width is then left unchanged. For a 60px title where 32dp equals 96px,
                        // the tab becomes 156px wide.
                        if (textWidth > 0) {
                            lp.width = width
                            tab.customView?.requestLayout()
                        }
                    }
                }
            }
            // The posted block reads layoutParams and the title width when it runs, not when it is
            // queued above.
            binding.tabLayout.addTab(tab)
        }

    }
}
