/*
 * UI states for H5 URL requests: success carries the requested type and URL, and failure carries
 * the type, an error message and the Resource.Error result.
 */
package com.allarel.dawn.aigc.commonbusiness.web

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class SystemSettingUIState : IUiState {

    data class H5StateSuccess(val type: String, val url: String) : SystemSettingUIState()

    data class H5Failed(
        val type: String,
        val errorMsg: String,
        val result: Resource.Error
    ) : SystemSettingUIState()
}
