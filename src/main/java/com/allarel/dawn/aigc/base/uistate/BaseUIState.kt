/*
 * Defines the outcomes a screen can receive for fetching an H5 URL and for an unlike action;
 * because the class is sealed, a when over it can be exhaustive.
 */
package com.allarel.dawn.aigc.base.uistate

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class BaseUIState : IUiState {
    data class getH5UrlSuccess(
        val url: String,
        val type: String
    ) : BaseUIState()

    data class getH5UrlFailed(
        val result: Resource.Error,
    ) : BaseUIState()
    data class UnlikeSuccess(
        val unLikeResponse: String
    ) : BaseUIState()
    data object UnlikeFailed : BaseUIState()
}
