/*
 * Wraps a single non-null user id as a request payload object.
 */
package com.allarel.dawn.aigc.common.data.user

data class UserInfoRequestBody(
    val userId: String
)
