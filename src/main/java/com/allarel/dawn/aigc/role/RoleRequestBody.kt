/*
 * Carries a required createUser and optional privateStatus and paidStatus, which default to null
 * when left out.
 */
package com.allarel.dawn.aigc.role

data class RoleRequestBody (
    val privateStatus: Int? = null,
    val paidStatus: Int? = null,
    val createUser: String,
)
