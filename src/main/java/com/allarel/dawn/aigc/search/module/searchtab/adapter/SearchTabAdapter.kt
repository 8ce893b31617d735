/*
 * ViewPager2 adapter over a caller-built fragment list: each position returns the fragment at that
 * index.
 */
package com.allarel.dawn.aigc.search.module.searchtab.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SearchTabAdapter(
    fm: Fragment,
    val framents: List<Fragment>
) : FragmentStateAdapter(fm) {
    override fun createFragment(position: Int): Fragment {
        return framents[position]
    }

    override fun getItemCount(): Int {
        return framents.size
    }
}
