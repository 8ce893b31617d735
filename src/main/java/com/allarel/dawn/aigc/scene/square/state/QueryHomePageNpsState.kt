/*
 * Sealed UI states for the home page NPS query: success carries the result bean, failure carries
 * the Resource.Error, so a when over both needs no else branch.
 */
package com.allarel.dawn.aigc.scene.square.state

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.square.http.QueryHomePageNpsBean

sealed class QueryHomePageNpsState : IUiState {

    //数据成功
    data class RecordSuccess(val data: QueryHomePageNpsBean) : QueryHomePageNpsState()

    //数据失败
    data class RecordFailed(val error: Resource.Error) : QueryHomePageNpsState()

}
