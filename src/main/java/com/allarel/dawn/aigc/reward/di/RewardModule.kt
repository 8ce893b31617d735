/*
 * Registers one shared RewardServiceImpl with Koin, so callers resolve it through the
 * RewardService interface.
 */
package com.allarel.dawn.aigc.reward.di

import com.allarel.dawn.aigc.serviceapi.reward.RewardService
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val rewardModule = module {
    singleOf(::RewardServiceImpl) { bind<RewardService>() }
}
