/*
 * Implements RewardService by building a new RewardHomeFragment on each call, with its userTag set
 * to "reward".
 */
package com.allarel.dawn.aigc.reward.di

import androidx.fragment.app.Fragment
import com.allarel.dawn.aigc.reward.fragment.RewardHomeFragment
import com.allarel.dawn.aigc.serviceapi.reward.RewardService

internal class RewardServiceImpl : RewardService {
    override fun instanceRewardHomeFragment(): Fragment {
        return RewardHomeFragment().apply { userTag = "reward" }
    }
}
