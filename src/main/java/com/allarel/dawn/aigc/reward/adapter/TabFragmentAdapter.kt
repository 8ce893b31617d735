/*
 * Backs a two-page ViewPager2 in AnswerListActivity. Each call creates a new DefaultTabFragment
 * from a mode string chosen by position, and every page gets the same entranceOffId and rewardId.
 */
package com.allarel.dawn.aigc.reward.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.allarel.dawn.aigc.reward.AnswerListActivity
import com.allarel.dawn.aigc.reward.fragment.DefaultTabFragment

class TabFragmentAdapter(activity: AnswerListActivity, private val mode: String, private val entranceOffId: Long, private val rewardId: Long) : FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        // Position 0 passes "0" and position 1 passes "1" as the mode string.
        return when(position) {
            0 -> DefaultTabFragment.instance("0", entranceOffId, rewardId)
            1 -> DefaultTabFragment.instance("1", entranceOffId, rewardId)
            else -> DefaultTabFragment.instance(mode, entranceOffId, rewardId)
        }
    }

    override fun getItemCount(): Int {
        return 2
    }
}
