/*
 * Groups six named AbSwitchInfo switches, each nullable, so readers must null-check every switch
 * before use.
 */
package com.allarel.dawn.aigc.commonbusiness.evaluate.entity

data class AbSwitchVo(
    val pushSwitch: AbSwitchInfo?,
    val loginPageSwitch: AbSwitchInfo?,
    val profileStorySwitch: AbSwitchInfo?,
    val registerStyle: AbSwitchInfo?,
    val showVisitorButton: AbSwitchInfo?,
    val launchSwitch: AbSwitchInfo?
)
