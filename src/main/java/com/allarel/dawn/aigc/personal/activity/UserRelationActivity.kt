/*
 * Hosts a two-page pager, a follow list and a fans list, with a tab strip above it. onCreate
 * inflates the binding and hands off to initView, which builds both fragments, styles the tabs,
 * links them to the ViewPager2 and then selects the page asked for through the JUMP_INDEX extra.
 * Tab titles are looked up by position from tabTitles, so that list and the fragment list must
 * stay in the same order.
 */
package com.allarel.dawn.aigc.personal.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.language.GAILanguage
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.personal.adapter.UserRelationTabAdapter
import com.allarel.dawn.aigc.personal.databinding.ActivityUserRelationBinding
import com.allarel.dawn.aigc.personal.fragment.MyFollowFragment
import com.allarel.dawn.aigc.personal.fragment.UserFollowFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.loper7.tab_expand.text.BaseText

class UserRelationActivity : BaseActivity() {

    override fun isDarkMode(): Boolean {
        return false
    }

    private lateinit var binding: ActivityUserRelationBinding

    companion object {
        /**
         * Intent extra key for the starting tab: 0 opens the follow tab and 1 the fans tab. Any
         * other value leaves the selection unchanged, because getTabAt returns null for it.
         */
        const val JUMP_INDEX = "jumpIndex"
    }

    /**
     * Index i titles page i, so index 0 pairs with MyFollowFragment and index 1 with
     * UserFollowFragment.
     */
    private val tabTitles = listOf(
        R.string.GAIUserCenter_UserInfoSoF_follow,
        R.string.GAIUserCenter_UserInfoHeader_fans
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserRelationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsets()
        initView()
    }

    private fun initView() {
        val jumpIndex = intent.getIntExtra(JUMP_INDEX, 0)
        val fragments = listOf(
            MyFollowFragment().apply {
                arguments = Bundle().apply {
                    putInt("userType", 1)
                }
            },
            UserFollowFragment().apply {
                arguments = Bundle().apply {
                    putInt("userType", 2)
                }
            }
        )
        when(GaiLanguageUtils.getCurLanguage()) {
            GAILanguage.CHINESE -> {
                // The cast assumes the tab layout's parent is a LinearLayout. Only in Chinese is
                // the 20dp right margin added.
                val layoutParams = binding.tabLayout.layoutParams as LinearLayout.LayoutParams
                layoutParams.rightMargin = ScreenUtil.dpToPx(this, 20f)
                binding.tabLayout.layoutParams = layoutParams
            }
            else -> {

            }
        }
        val adapter = UserRelationTabAdapter(this, fragments.toList())

        // BaseText is created by reflection and bound to the tab layout. Both tab states use 15sp
        // text, and only the selected tab is bold.
        BaseText::class.java.newInstance().run {
            bindTabLayout(binding.tabLayout)
            setNormalTextSize_2(15f)
                .setSelectTextSize_2(15f)
                .setNormalTextBold_2(false)
                .setSelectTextBold_2(true)
                .bind()
        }

        // Page state is not saved. A limit of 2 keeps both fragments alive while switching between
        // them.
        binding.viewpager.isSaveEnabled = false
        binding.viewpager.offscreenPageLimit = 2
        binding.viewpager.adapter = adapter
        // Child 0 is the ViewPager2's inner RecyclerView. Turning off overscroll removes the edge
        // glow when dragging past either page.
        binding.viewpager.getChildAt(0)?.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        binding.viewpager.getChildAt(1)?.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        // attach() needs the adapter set above. Each tab has its long-press consumed and, on API
        // 26+, its tooltip cleared, so holding a tab shows nothing.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewpager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.view.setOnLongClickListener { true }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tab.view.tooltipText = null
                }
                tab.setText(tabTitles[position])
            }).attach()

        // Runs after attach, since the tabs exist only once the mediator has created them from the
        // adapter.
        binding.tabLayout.getTabAt(jumpIndex)?.select()

        binding.ivBack.doubleClick {
            finish()
        }
    }
}
