/*
 * Holds a page's reward settings and task data; either may be null.
 */
package com.allarel.dawn.aigc.wallet.module

import com.allarel.dawn.aigc.commonbusiness.member.entity.RewardSetResp

data class PageData(val reward:RewardSetResp?,val task: ActivityData?)
