/*
 * Sealed UI states for a role list: loading, a full-page error or empty result, empty before any
 * data, an error while content is shown, or a page of roles with a more flag and optional tags.
 */
package com.allarel.dawn.aigc.scene.square.entity

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.role.Role
import com.allarel.dawn.aigc.scene.square.http.TagResp

sealed class RoleListState : IUiState {
    data object Loading : RoleListState()
    data object PageError : RoleListState()
    data object PageEmpty : RoleListState()

    //初始没有数据
    data object Empty : RoleListState()

    //有内容时加载失败
    data class Error(val error: Resource.Error, val refresh: Boolean = false) : RoleListState()
    data class Success(
        val data: List<Role>,
        val more: Boolean,
        val tags: TagResp? = null
    ) : RoleListState()

    /**
     * False while Loading or in either empty state, true otherwise; for example Success or Error
     * returns true.
     */
    fun canLoading(): Boolean {
        return this != Loading && this != PageEmpty && this != Empty
    }
}
