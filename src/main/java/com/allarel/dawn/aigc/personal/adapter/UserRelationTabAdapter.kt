/*
 * Pages a ViewPager2 hosted by an activity over a fixed list; each position returns the list's own
 * fragment instance, and the page count equals the list size.
 */
package com.allarel.dawn.aigc.personal.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class UserRelationTabAdapter(
    fm: FragmentActivity,
    private val framents: List<Fragment>
) : FragmentStateAdapter(fm) {
    override fun createFragment(position: Int): Fragment = framents[position]
    override fun getItemCount(): Int = framents.size
}
