/*
 * Three UI states for a role list: success with roles and optional tags, or one of two error
 * kinds.
 */
package com.allarel.dawn.aigc.scene.square.entity

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.role.Role
import com.allarel.dawn.aigc.scene.square.http.TagResp

sealed class RoleAllState : IUiState {
    data class Success(val data: List<Role>?, val tags: TagResp? = null) : RoleAllState()
    /**
     * Unlike Error, this failure can also carry tags.
     */
    data class ListError(val error: Resource.Error, val tags: TagResp? = null) : RoleAllState()
    data class Error(val error: Resource.Error) : RoleAllState()
}
