/*
 * Models the outcome of querying an NPC's details as either Success or Fail.
 */
package com.allarel.dawn.aigc.scene.chat.entity

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.role.QueryNpcDetailBean

/**
 * Success pairs the nullable detail with the clicked UiMessage, which is always present even when
 * the detail is null.
 */
sealed class QueryNpcState {

    /**
     * 查询 data为查询的NPC
     */
    data class Success(val data: QueryNpcDetailBean?, val clickedMsg: UiMessage) : QueryNpcState()

    /**
     * 失败 error为失败信息
     */
    data class Fail(val error: Resource.Error) : QueryNpcState()
}
