/*
 * Carries a LatestPopInfo on Success or a Resource.Error on failure.
 */
package com.allarel.dawn.aigc.commonbusiness.member.state

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.commonbusiness.member.bean.LatestPopInfo

/**
 * Being sealed, a when over this type needs no else branch.
 */
sealed class LatestPopState {
    class Success(val popInfo: LatestPopInfo) : LatestPopState()
    class Error(val result: Resource.Error) : LatestPopState()
}
