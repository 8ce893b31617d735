/*
 * Holds the two results of fetching app version info: a failure wrapping the Resource.Error, or a
 * success wrapping the VersionUpdateBean.
 */
package com.allarel.dawn.aigc.base.uistate

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.upgrade.VersionUpdateBean

sealed class UpgradeUiState : IUiState {
    data class getAppVersionMsgFailed(
        val result: Resource.Error,
    ) : UpgradeUiState()
    data class getAppVersionMsgSuccess(
        val data: VersionUpdateBean
    ) : UpgradeUiState()
}
