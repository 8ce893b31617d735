package com.allarel.dawn.aigc.scene.square.state

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.http.bean.Resource

/**
 * 角色添加关注状态
 */
sealed class RoleFollowPageState : IUiState {

    //关注成功状态
    data class Success(val data: String) : RoleFollowPageState()

    //关注失败
    data class Failed(val isLoadMore: Boolean = false, val result: Resource.Error) :
        RoleFollowPageState()

}
