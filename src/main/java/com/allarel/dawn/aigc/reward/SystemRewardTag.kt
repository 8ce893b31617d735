/*
 * Nullable tag record whose every field defaults to null, so callers may supply any subset,
 * including none at all.
 */
package com.allarel.dawn.aigc.reward

data class SystemRewardTag(//奖励标签类
    val createTimestamp: String? = null,
    val createUser: String? = null,
    val description: String? = null,
    val id: Int? = null,
    val isDelete: Int? = null,
    val name: String? = null,
    val status: Int? = null,
    val updateTimestamp: String? = null,
    val updateUser: String? = null
)
