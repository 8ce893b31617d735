/*
 * Shows a row of tabs built from reward tags and recolors a tab's title as it is selected or
 * unselected. setData rebuilds every tab with an inflated title view. The single listener
 * registered in init restyles titles, then passes each event to two callbacks: tabSelectedListener
 * gets every selected position, while tabListener gets selections throttled to 200 ms and every
 * unselection. Both callbacks are read on each event, so they can be assigned before or after
 * setData.
 */
package com.allarel.dawn.aigc.reward.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.reward.R
import com.allarel.dawn.aigc.reward.SystemRewardTag
import com.allarel.dawn.aigc.reward.databinding.LabelTableLayoutBinding
import com.google.android.material.tabs.TabLayout

class HomeLabelTableLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    lateinit var binding: LabelTableLayoutBinding
    /**
     * Time in milliseconds of the last selection forwarded to tabListener; starting at 0 lets the
     * first selection through.
     */
    var lastSelctedTime: Long = 0

    var tabListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Receives the position of every selection, with no throttling, before tabListener is
     * considered.
     */
    var tabSelectedListener: ((Int) -> Unit)? = null


    init {
        init()
    }

    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.home_label_table_layout, this, true)
        binding = LabelTableLayoutBinding.bind(this)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) {
                    return
                }
                val customView = tab.customView
                val titleView = customView?.findViewById<TextView>(R.id.tv_title)

                titleView?.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_F2EFE9))
                titleView?.isSelected = true

                tabSelectedListener?.invoke(tab.position)
                // Forward to the external listener at most once every 200 ms
                val cTime = System.currentTimeMillis()
                // The test is strict: after a forwarded selection at 1000 ms, one at 1150 ms is
                // dropped and the stamp stays 1000, so the next one at 1250 ms passes.
                if (cTime - lastSelctedTime > 200) {
                    tabListener?.onTabSelected(tab)
                    lastSelctedTime = cTime
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab == null) {
                    return
                }
                val customView = tab.customView

                val titleView = customView?.findViewById<TextView>(R.id.tv_title)

                titleView?.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_9B9B9B))
                titleView?.isSelected = false
                // Unselections are not throttled, so tabListener can see an unselect whose
                // matching select was dropped.
                tabListener?.onTabUnselected(tab)
            }

            // Tapping the current tab again restyles nothing and notifies neither callback.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })


    }


    fun setData(list: List<SystemRewardTag>) {
        binding.tabLayout.removeAllTabs()
        list.forEachIndexed { index, tag ->
            val tab = binding.tabLayout.newTab()
            tab.setCustomView(
                LayoutInflater.from(context)
                    .inflate(R.layout.gai_reward_home_category_lable, binding.root, false)
            )
            val customView = tab.getCustomView()

            val titleView = customView?.findViewById<TextView>(R.id.tv_title)

            titleView?.text = tag.name ?: ""
            // Only the first tab gets the selected color here; the others keep the title color
            // from the inflated layout until the listener grays them.
            if (index == 0) {
                titleView?.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_F2EFE9))
                titleView?.isSelected = true
            } else {
                titleView?.isSelected = false
            }
            binding.tabLayout.addTab(tab)

        }

    }
}
