/*
 * A screen with a back button, a tab strip and a ViewPager2 that holds a single RightsFragment
 * page. onCreate sets a fixed light window background, inflates the layout, builds the tabs and
 * pager in initView, and then applies window insets to the root. TabLayoutMediator links the tab
 * strip to the pager and titles each tab from tabTitles by position, so tabTitles needs one entry
 * for every fragment in the adapter.
 */
package com.allarel.dawn.aigc.rights

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.allarel.dawn.aigc.base.ActivityTabAdapter
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.my.member.databinding.PersonActivityRightsBinding
import com.allarel.dawn.aigc.rights.fragment.RightsFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.loper7.tab_expand.text.BaseText

class RightsActivity : BaseActivity() {
    private lateinit var binding: PersonActivityRightsBinding
    /**
     * One title for the one fragment; the mediator reads it at index 0.
     */
    private val tabTitles = listOf(R.string.shop_inx_spu_title_251)
    override fun isDarkMode(): Boolean=false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#F5F6FA")))
        binding = PersonActivityRightsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        binding.root.applyWindowInsets()
    }


    private fun initView() {

        binding.backView.doubleClick {
            finish()
        }
        val fragments = mutableListOf<Fragment>()
        fragments.add(RightsFragment.newInstance(0))
        val adapter = ActivityTabAdapter(this, fragments.toList())

        val tabExpand = binding.tabLayout
        // BaseText is created reflectively, bound to the tab layout, and given the same size 15
        // and bold style for both the normal and the selected state, so tabs keep their look when
        // selected.
        val tabMenuTextBinding = BaseText::class.java.newInstance()
        tabMenuTextBinding.bindTabLayout(tabExpand)
        tabMenuTextBinding.setNormalTextSize_2(15F).setSelectTextSize_2(15F).setNormalTextBold_2(true).setSelectTextBold_2(true).bind()

        // Stops the pager from saving and restoring its own view state with the activity.
        binding.viewpager.isSaveEnabled = false
        binding.viewpager.offscreenPageLimit = 2
        binding.viewpager.adapter = adapter

        // ViewPager2's first child is its internal RecyclerView; switching off its overscroll
        // removes the edge glow, and the safe call skips this when no child exists.
        val childAt = binding.viewpager.getChildAt(0)
        childAt?.overScrollMode = View.OVER_SCROLL_NEVER

        // attach must come after the adapter is set, because TabLayoutMediator throws
        // IllegalStateException when the pager has no adapter.
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            tab.view.setOnLongClickListener {
                //去除tab长按提示
                return@setOnLongClickListener true
            }
            //去除tab长按提示
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // tooltipText exists only from API 26, hence the version check.
                tab.view.tooltipText = null
            }
            // A position past the end of tabTitles would throw IndexOutOfBoundsException.
            tab.setText(tabTitles[position])

        }.attach()
    }

    /**
     * The page id this screen reports for statistics.
     */
    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_RIGHTS_ACTIVITY
    }

}
