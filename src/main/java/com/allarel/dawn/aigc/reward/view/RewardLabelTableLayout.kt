/*
 * Shows one tab per SystemRewardTag in a TabLayout and reports which tag the user picks. setData
 * stores the list and rebuilds the tabs from a custom title layout, styling the first title as
 * selected. The selection listener set up in init recolours the titles and passes the tab
 * position, together with the tag at that index in the stored list, to tabSelectedListener. The
 * stored list and the tab order must stay in step, and setData keeps them so by building both from
 * the same list.
 */
package com.allarel.dawn.aigc.reward.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.reward.R
import com.allarel.dawn.aigc.reward.SystemRewardTag
import com.allarel.dawn.aigc.reward.databinding.RewardLabelTableLayoutBinding
import com.google.android.material.tabs.TabLayout

class RewardLabelTableLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    // 绑定属性
    private var listTags: List<SystemRewardTag>? = null
    lateinit var binding: RewardLabelTableLayoutBinding

    init {
        init()
    }

    /**
     * 初始化，创建 View，绑定 Binding
     */
    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.reward_label_table_layout, this, true)
        // Binds to this view itself because the layout above was inflated into it with
        // attachToRoot set to true.
        binding = RewardLabelTableLayoutBinding.bind(this)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val title = it.customView?.findViewById<TextView>(R.id.tv_title)
                    // A selected title gets the highlight colour and selected state;
                    // onTabUnselected below reverts both.
                    title?.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_00D9D1))
                    title?.isSelected = true
                    listTags?.let {
                        // The position indexes listTags directly, which relies on setData adding
                        // the tabs in list order.
                        tabSelectedListener?.invoke(tab.position, it[tab.position])
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    val title = it.customView?.findViewById<TextView>(R.id.tv_title)
                    title?.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_9B9B9B))
                    title?.isSelected = false
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

    }


    /**
     * 设置列表数据
     */
    fun setData(list: List<SystemRewardTag>) {
        listTags = list
        // Clears the old tabs first, so a repeat call replaces the set instead of appending to it.
        binding.tabLayout.removeAllTabs()
        list.forEachIndexed { index, tag ->
            val customTab = binding.tabLayout.newTab()
            // 设置自定义视图
            customTab.customView =
                LayoutInflater.from(context).inflate(R.layout.gai_reward_list_category_lable, binding.root, false)

            val title = customTab.customView?.findViewById<TextView>(R.id.tv_title)
            title?.let {
                // A null name shows as an empty title.
                it.text = tag.name ?: ""
            }

            // The first tab is styled as selected up front; the other titles keep the layout's
            // default colour and only have their selected state cleared.
            if (index == 0) {
                title?.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_00D9D1))
                title?.isSelected = true
            } else {
                title?.isSelected = false
            }
            binding.tabLayout.addTab(customTab)
        }
    }

    // 点击事件
    var tabSelectedListener: ((position: Int, model: SystemRewardTag) -> Unit)? = null
}
