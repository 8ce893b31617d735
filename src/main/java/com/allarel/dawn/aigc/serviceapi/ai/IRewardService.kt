/*
 * Single entry that starts reward creation, taking no arguments and returning nothing.
 */
package com.allarel.dawn.aigc.serviceapi.ai

interface IRewardService {
    fun createReward()
}
