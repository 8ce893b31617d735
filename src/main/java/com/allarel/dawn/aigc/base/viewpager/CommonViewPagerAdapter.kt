/*
 * Backs a ViewPager2 with a fixed list of ready-made fragments, returning the listed instance for
 * each position and reporting the list size as the page count.
 */
package com.allarel.dawn.aigc.base.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class CommonViewPagerAdapter(fm: FragmentActivity, private val framents: List<Fragment>) :
    FragmentStateAdapter(fm) {

    override fun createFragment(position: Int): Fragment {
        return framents[position]
    }

    override fun getItemCount(): Int {
        return framents.size
    }


}
