/*
 * Pages a ViewPager2 hosted by a fragment over a fixed list, returning the listed fragment
 * instance for each position.
 */
package com.allarel.dawn.aigc.personal.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabAdapter(
    fm: Fragment,
    val framents: List<Fragment>
) : FragmentStateAdapter(fm) {
    override fun createFragment(position: Int): Fragment = framents[position]
    override fun getItemCount(): Int = framents.size
}
