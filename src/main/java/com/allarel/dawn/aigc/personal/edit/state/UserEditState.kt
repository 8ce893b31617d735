/*
 * UI states for the profile-edit screen, with a success and a failure outcome for saving an
 * update, loading user info and uploading a file.
 */
package com.allarel.dawn.aigc.personal.edit.state

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.common.data.user.UserUpdateRequestBody

sealed class UserEditState : IUiState {

    /**
     * Success holds the request body that was sent, not a copy returned by the server.
     */
    data class UserEditSuccess(
        val userUpdateRequestBody: UserUpdateRequestBody,
        val editType: Int
    ) : UserEditState()

    data class UserEditFailed(val error: Resource.Error) : UserEditState()

    data class UserInfoSuccess(val userInfo: UserInfo, val editType: Int) : UserEditState()
    data object UserInfoFailed : UserEditState()

    /**
     * Upload states carry only a URL or a message string, not a full Resource.Error.
     */
    data class UplaodSuccess(val url: String) : UserEditState()
    data class UplaodFailed(val errorMsg: String) : UserEditState()
}
