/*
 * Represents a profile detail load: success carries the config and an optional value, error wraps
 * the failure.
 */
package com.allarel.dawn.aigc.aiedit.entity

import com.allarel.dawn.aigc.aiedit.http.ProfileConfig
import com.allarel.dawn.aigc.aiedit.http.ProfileValue
import com.allarel.dawn.aigc.base.http.bean.Resource

/**
 * 加载角色信息的详情 请求的结果
 */
sealed class ChatProfileLoadState {
    /**
     * config is non-null, while value may be null.
     */
    data class Success(
        val config: ProfileConfig,
        val value: ProfileValue?
    ) : ChatProfileLoadState()

    data class Error(val error: Resource.Error) : ChatProfileLoadState()
}
