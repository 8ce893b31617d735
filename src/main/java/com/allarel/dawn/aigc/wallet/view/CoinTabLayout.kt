package com.allarel.dawn.aigc.wallet.view

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.desensitization
import com.allarel.dawn.aigc.my.member.R
import com.allarel.dawn.aigc.my.member.databinding.MemberCoinTabItemBinding
import com.allarel.dawn.aigc.my.member.databinding.MemberCoinTablayoutBinding
import com.allarel.dawn.aigc.wallet.CoinChargeFragment
import com.allarel.dawn.aigc.wallet.CoinFreeFragment
import com.allarel.dawn.aigc.wallet.CoinHomeFragment
import com.allarel.dawn.aigc.wallet.fragment.CoinPopChargeFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Two-page pager (charge, free) with custom tab views. The selected tab's text is bold.
 */
class CoinTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = MemberCoinTablayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Titles are indexed by page position, so their order must match the fragments built in set().
     * A page without a title here throws IndexOutOfBoundsException.
     */
    private val tabs = mutableListOf<String?>(
        AppUtil.context.getString(R.string.memeber_coin_charge),
        AppUtil.context.getString(R.string.memeber_coin_free),
    )

    init {
        binding.viewPager.apply {
            this.desensitization()
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            // This fires only when the selection changes. Reselecting a tab keeps its current
            // styling.
            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabText(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

        })
    }

    // Bold text for the selected tab, normal for the others
    private fun setTabText(tab: TabLayout.Tab) {
        val tabCount: Int = binding.tabLayout.getTabCount()
        for (i in 0 until tabCount) {
            val tabAt: TabLayout.Tab? = binding.tabLayout.getTabAt(i)
            val textView = tabAt?.customView?.findViewById<TextView>(R.id.text_view)
            textView?.setTypeface(null, if (tabAt == tab) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    /**
     * Pages depend on the host type. pos picks the starting page and is jumped to without
     * animation.
     */
    fun set(fragment: Fragment, pos: Int) {
        val fragments = mutableListOf<androidx.fragment.app.Fragment>()
        val isHome = fragment is CoinHomeFragment
        // A CoinHomeFragment host gets CoinChargeFragment, any other host gets
        // CoinPopChargeFragment. The free page is told which kind of host it has.
        fragments.add(if (isHome) CoinChargeFragment() else CoinPopChargeFragment())
        fragments.add(CoinFreeFragment.instance(isHome))

        binding.viewPager.apply {
            // Passing the host fragment makes the pages its children, so their lifecycle follows
            // the host.
            adapter = object : FragmentStateAdapter(fragment) {
                override fun createFragment(position: Int): androidx.fragment.app.Fragment {
                    // Returns the prebuilt instance for the position rather than creating a new
                    // one.
                    return fragments[position]
                }

                override fun getItemCount(): Int {
                    return fragments.size
                }
            }
            // Set before attaching the mediator, which then picks the tab at the pager's current
            // item.
            setCurrentItem(pos, false)
        }
        val inflater = LayoutInflater.from(AppUtil.context)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.view.setOnLongClickListener { true }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tab.view.tooltipText = null
            }
            val pos = position
            val title = tabs[pos]
            val itemBinding = MemberCoinTabItemBinding.inflate(
                inflater,
                binding.tabLayout,
                false
            )
            itemBinding.textView.text = title
            itemBinding.root.tag = position
            tab.customView = itemBinding.root
            itemBinding.root.isSelected = false
        }.attach()
    }
}
