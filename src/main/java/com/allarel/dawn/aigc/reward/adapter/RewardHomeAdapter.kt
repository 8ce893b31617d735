/*
 * Backs a two-page ViewPager2. Both fragments are built once, when the adapter is made, and each
 * gets its own userTag. createFragment returns the stored instance at the requested index.
 */
package com.allarel.dawn.aigc.reward.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.allarel.dawn.aigc.reward.fragment.RewardFragment
import com.allarel.dawn.aigc.reward.fragment.RewardRecommendFragment

class RewardHomeAdapter(f: Fragment): FragmentStateAdapter(f) {
    //Reward首页有两个tab
    val fragments: List<Fragment> = listOf(RewardRecommendFragment().apply {
        userTag = "app/reward/recommend"
    }, RewardFragment().apply {
        userTag = "/reward/reward"
    })

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
