/*
 * Sealed result for banners: success holds a list of BannerBean, failure holds a Resource.Error.
 */
package com.allarel.dawn.aigc.reward.http.state

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.reward.http.bean.BannerBean

sealed class BannerState {
    /**
     * The list is a var, so it can be reassigned after construction.
     */
    data class BannerSuccess(var list: List<BannerBean>) : BannerState()
    data class BannerFailed(val error: Resource.Error) : BannerState()
}
