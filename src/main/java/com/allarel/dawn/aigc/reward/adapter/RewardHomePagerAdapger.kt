/*
 * Serves a fixed list of fragments to a FragmentStatePagerAdapter pager, one page per entry, in
 * list order.
 */
package com.allarel.dawn.aigc.reward.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.allarel.dawn.aigc.reward.SystemRewardTag

class RewardHomePagerAdapger(
    fm: FragmentManager?,
    val items: List<Fragment>,
    private var tags: List<SystemRewardTag>?
): FragmentStatePagerAdapter(fm!!) {

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Fragment {
        return items[position]
    }
}
