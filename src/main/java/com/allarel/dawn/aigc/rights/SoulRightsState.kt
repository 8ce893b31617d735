/*
 * These are the outcomes getSoulResourceList posts: a failure with its error, no resources, or a
 * non-empty resource list.
 */
package com.allarel.dawn.aigc.rights

import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class SoulRightsState {
    data class Fail(val error: Resource.Error) : SoulRightsState()
    object Empty : SoulRightsState()
    data class Success(val resourceList: List<com.allarel.dawn.aigc.commonbusiness.member.entity.Resource>) : SoulRightsState()
}
