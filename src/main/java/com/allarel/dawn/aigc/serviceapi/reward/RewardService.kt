/*
 * Contract whose single method returns a Fragment for the reward home screen.
 */
package com.allarel.dawn.aigc.serviceapi.reward

import androidx.fragment.app.Fragment

/**
 *激励系统
 */
interface RewardService {
    fun instanceRewardHomeFragment():Fragment
}
