/*
 * A screen with two tabs: a pager holding AiMySettingListFragment and AiSettingSquareListFragment,
 * each told which list it shows through the SETTING_TYPE argument. onCreate inflates and attaches
 * the binding before initView, which uses its views. TabLayoutMediator gives each tab its title
 * from tabTitles by position, so tabTitles and the fragment list must keep the same length and
 * order.
 */
package com.allarel.dawn.aigc.aichat.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.allarel.dawn.aigc.aichat.databinding.ActivitySettingSquareBinding
import com.allarel.dawn.aigc.aichat.fragment.AiMySettingListFragment
import com.allarel.dawn.aigc.aichat.fragment.AiSettingSquareListFragment
import com.allarel.dawn.aigc.base.ActivityTabAdapter
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.google.android.material.tabs.TabLayoutMediator
import com.loper7.tab_expand.text.BaseText

class OriginalitySquareActivity : BaseActivity() {

    /**
     * Argument key and the two values passed to the tab fragments in their Bundles.
     */
    companion object {
        const val SETTING_TYPE = "setting_type"
        const val MY_SETTING = "my_setting"
        const val SQUARE_SETTING = "square_setting"
    }

    private lateinit var binding: ActivitySettingSquareBinding
    /**
     * String resource ids, where entry i titles page i. A page without an entry would throw in the
     * mediator.
     */
    private val tabTitles = listOf(
        R.string.GAIUserCenter_FollowCell_actionBtn,
        R.string.GAIUserCenter_UserDefaultsPage_userAgreement
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingSquareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        StatusBarUtil.setNavigationBarColor(this, Color.WHITE)
        val fragments = mutableListOf<Fragment>(
            AiMySettingListFragment().apply {
                arguments = Bundle().apply {
                    putString(SETTING_TYPE, MY_SETTING)
                }
            },
            AiSettingSquareListFragment().apply {
                arguments = Bundle().apply {
                    putString(SETTING_TYPE, SQUARE_SETTING)
                }
            }
        )
        val usermenuAdapter = ActivityTabAdapter(this, fragments.toList())
        // BaseText is created by reflection, so it needs an accessible no-arg constructor. It
        // styles the tab text at size 17 in both states, bold only when selected.
        val baseText = BaseText::class.java.newInstance()
        baseText.bindTabLayout(binding.tabLayout)
        baseText.setNormalTextSize_2(17f)
            .setSelectTextSize_2(17f)
            .setNormalTextBold_2(false)
            .setSelectTextBold_2(true)
            .bind()
        // A limit of 2 covers both pages, so neither fragment is torn down when switching tabs.
        binding.viewpager.offscreenPageLimit = 2
        binding.viewpager.adapter = usermenuAdapter
        // The pager's first child is its internal scrolling view; over-scroll is turned off for
        // any child that exists, and missing children are skipped.
        binding.viewpager.getChildAt(0)?.let {
            it.overScrollMode = View.OVER_SCROLL_NEVER
        }
        binding.viewpager.getChildAt(1)?.let {
            it.overScrollMode = View.OVER_SCROLL_NEVER
        }
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            tab.view.setOnLongClickListener { true }
            if (Build.VERSION.SDK_INT >= 26) {
                tab.view.tooltipText = null
            }
            tab.setText(tabTitles[position])
        }.attach()
        binding.ivBack.doubleClick {
            finish()
        }
    }

}
