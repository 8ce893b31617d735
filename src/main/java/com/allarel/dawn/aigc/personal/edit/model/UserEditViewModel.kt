/*
 * Each request runs in viewModelScope, and both thrown exceptions and error responses become a
 * failure state. Every result goes to the one LiveData. An observer that is inactive while several
 * results arrive sees only the latest one.
 */
package com.allarel.dawn.aigc.personal.edit.model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.http.bean.toResource
import com.allarel.dawn.aigc.base.utils.oss.GAIOSSUtil
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.common.data.user.UserUpdateRequestBody
import com.allarel.dawn.aigc.personal.edit.service.IUserEditService
import com.allarel.dawn.aigc.personal.edit.state.UserEditState
import java.io.File
import kotlinx.coroutines.launch

/**
 * The user edit page's requests: an update of the profile, the profile read back after it, and an
 * avatar upload. Each result reaches the page as one UserEditState on userUpdateLiveData.
 */
class UserEditViewModel : BaseNoMVIViewModel() {

    private val service by lazy { createApiService(IUserEditService::class.java) }

    private val _userUpdateLiveData = MutableLiveData<UserEditState>()
    val userUpdateLiveData: LiveData<UserEditState> = _userUpdateLiveData

    fun userInfoUpdate(requestBody: UserUpdateRequestBody, editType: Int) {
        viewModelScope.launch {
            // runCatching turns a thrown error, such as a network failure, into Resource.Error, so
            // the when needs only two branches.
            val state = when (val res = runCatching { service.userInfoUpdate(requestBody).toResource() }
                .getOrElse { Resource.Error(throwable = it) }) {
                is Resource.Success -> UserEditState.UserEditSuccess(requestBody, editType)
                is Resource.Error -> UserEditState.UserEditFailed(res)
            }
            _userUpdateLiveData.value = state
        }
    }

    fun getUserInfo(userId: String, editType: Int) {
        viewModelScope.launch {
            val res = runCatching { service.getUserInfo(userId).toResource() }.getOrElse { Resource.Error(throwable = it) }
            val user = (res as? Resource.Success)?.data
            // An error and a success with null data both end as UserInfoFailed, which carries no
            // error detail.
            _userUpdateLiveData.value =
                if (user != null) UserEditState.UserInfoSuccess(user, editType) else UserEditState.UserInfoFailed
        }
    }

    fun uploadFile(file: File, context: Context) {
        viewModelScope.launch {
            val result = GAIOSSUtil.uploadFile(path = file.absolutePath)
            // Only the first uploaded path is used. A success with no path still counts as a
            // failure, reported with the file's name.
            val url = result.successPath.firstOrNull()
            _userUpdateLiveData.value = if (result.success && url != null) {
                UserEditState.UplaodSuccess(url)
            } else {
                UserEditState.UplaodFailed(file.name)
            }
        }
    }
}
