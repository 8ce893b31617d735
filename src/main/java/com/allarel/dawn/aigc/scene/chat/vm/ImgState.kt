/*
 * A sealed image-state type whose only shown variant wraps a failed Resource.Error.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class ImgState {
    data class Fail(val error: Resource.Error) : ImgState()
}
