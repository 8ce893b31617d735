/*
 * Result of a clothes fetch: success pairs a possibly null list with a required message, or wraps
 * a Resource.Error.
 */
package com.allarel.dawn.aigc.scene.chat.entity

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.chat.http.Clothes
import java.util.ArrayList

sealed class GetClothesState {
    data class Succeed(val clothesList: ArrayList<Clothes>?, val msg: UiMessage) : GetClothesState()
    data class Error(val err: Resource.Error) : GetClothesState()
}
