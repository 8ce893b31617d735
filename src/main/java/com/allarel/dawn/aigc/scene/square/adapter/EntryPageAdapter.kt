/*
 * Builds a fixed set of ViewPager2 pages once at construction: follow, all and recommend pages,
 * each given a route tag. A reward page is added, through Koin, only when the publish config
 * enables it. createFragment returns these prebuilt instances, so the count is three or four.
 */
package com.allarel.dawn.aigc.scene.square.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.scene.square.fragment.NewFollowFragement
import com.allarel.dawn.aigc.scene.square.ui.SquareAllFragment
import com.allarel.dawn.aigc.scene.square.ui.SquareRecommendFragment
import com.allarel.dawn.aigc.serviceapi.reward.RewardService
import org.koin.java.KoinJavaComponent

class EntryPageAdapter(f: Fragment) : FragmentStateAdapter(f) {
    private val rewardService by KoinJavaComponent.inject<RewardService>(RewardService::class.java)
    val fragments = mutableListOf<Fragment>()
    var currFragment:Fragment
    init {
        fragments.add(NewFollowFragement().apply {
            userTag = "/role/follow"
        })
        fragments.add(SquareAllFragment().apply {
            userTag = "/role/all"
        })
        fragments.add(SquareRecommendFragment().apply {
            userTag = "/role/recommend"
        })
        if (PublishConfigManager.isSoulOpen()) {
        fragments.add(rewardService.instanceRewardHomeFragment())
        }
        // The page starts as the recommend page, index 2, which is present in either case.
        currFragment = fragments[2]
    }
    override fun createFragment(position: Int): Fragment {
       return fragments[position]
    }

    override fun getItemCount() = fragments.size
}
