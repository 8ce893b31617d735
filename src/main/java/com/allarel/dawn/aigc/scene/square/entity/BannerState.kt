/*
 * Models banner loading results: empty, a list of banners on success, or a wrapped error.
 */
package com.allarel.dawn.aigc.scene.square.entity

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.square.http.Banner

sealed class BannerState {
    data object Empty : BannerState()
    data class Success(val data: List<Banner>) : BannerState()
    data class Error(val error: Resource.Error) : BannerState()
}
