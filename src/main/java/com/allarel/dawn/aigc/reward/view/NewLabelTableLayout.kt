/*
 * Builds a TabLayout with one custom title view per Category and reports picks through
 * tabSelectedListener. Selecting a tab bolds its title and restores the colors saved from the
 * first tab, and unselecting greys it and drops the bold. Each tab's doubleClick handler reports
 * its index again when that tab is already current (currPos), and otherwise selects the tab so
 * that onTabSelected reports it.
 */
package com.allarel.dawn.aigc.reward.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.reward.R
import com.allarel.dawn.aigc.reward.databinding.LabelTableLayoutBinding
import com.allarel.dawn.aigc.reward.http.bean.Category
import com.google.android.material.tabs.TabLayout

class NewLabelTableLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    lateinit var binding: LabelTableLayoutBinding
    init {
        init()
    }

    /**
     * Index of the last tab passed to onTabSelected, which the doubleClick handlers use to tell a
     * repeat tap from a switch.
     */
    private var currPos = 0

    /**
     * Captured from the first tab's title before any recoloring, so a reselected tab gets back the
     * layout's own colors after onTabUnselected greyed it. It stays null until setData sees a
     * non-empty list.
     */
    private var selectedTitleColors: ColorStateList? = null

    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.label_table_layout, this, true)
        binding = LabelTableLayoutBinding.bind(this)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                val textView = tab.customView?.findViewById<TextView>(R.id.tv_title)
                textView?.typeface = Typeface.DEFAULT_BOLD
                selectedTitleColors?.let { textView?.setTextColor(it) }
                val arrow = tab.customView?.findViewById<View>(R.id.v_arrow)
                arrow?.isSelected = false
                tabSelectedListener?.invoke(tab.position)
                currPos = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab ?: return
                val textView = tab.customView?.findViewById<TextView>(R.id.tv_title)
                textView?.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_999999))
                textView?.setTypeface(Typeface.DEFAULT)
                val arrow = tab.customView?.findViewById<View>(R.id.v_arrow)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }
    /**
     * A dir of 1 sets the arrow to 0 degrees and any other value sets it to 180. A missing tab or
     * arrow makes this a no-op.
     */
    fun changeArrow(position: Int = 0, dir: Int) {
        val arrow = binding.tabLayout.getTabAt(position)?.customView?.findViewById<View>(R.id.v_arrow)
        if (dir == 1) {
            arrow?.rotation = 0f
        } else {
            arrow?.rotation = 180f
        }
    }

    /**
     * An out-of-range position makes getTabAt return null, so nothing changes.
     */
    fun changeTitle(position: Int = 0, title: String) {
        binding.tabLayout.getTabAt(position)?.customView?.findViewById<TextView>(R.id.tv_title)?.text = title
    }
    var tabSelectedListener: ((Int) -> Unit)? = null

    fun setData(list: List<Category>) {
        // Cleared first, so each call replaces all tabs, and an empty list leaves none.
        binding.tabLayout.removeAllTabs()
        list.forEachIndexed { index, category ->
            val tab = binding.tabLayout.newTab()
            // binding.root is passed only for layout params; attachToRoot false leaves it to the
            // tab to hold the view.
            tab.customView = LayoutInflater.from(context).inflate(R.layout.recommend_tab, binding.root, false)
            val tvTitle = tab.customView?.findViewById<TextView>(R.id.tv_title)
            tvTitle?.text = category.name ?: ""

            // Only the first tab's colors are saved, and only its title is pre-bolded to match the
            // selected look.
            if (index == 0) {
                selectedTitleColors = tvTitle?.textColors
                tvTitle?.typeface = Typeface.DEFAULT_BOLD
                tab.customView?.findViewById<View>(R.id.v_arrow)
                tab.customView?.doubleClick {
                        if(currPos==0){
                            tabSelectedListener?.invoke(0)
                        }else{
                            tab.select()
                        }
                }
            } else {
                // Every tab after the first checks against, and reports, its own index.
                tab.customView?.doubleClick {
                    if(currPos==index){
                        tabSelectedListener?.invoke(index)
                    }else{
                        tab.select()
                    }
                }
            }
            binding.tabLayout.addTab(tab)
        }
    }
}
