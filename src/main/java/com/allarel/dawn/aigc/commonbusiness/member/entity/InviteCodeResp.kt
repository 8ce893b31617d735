/*
 * Holds an invite code with its expiry time as text and a validity flag; every field is nullable.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

data class InviteCodeResp(
    val expireTime: String?,
    val inviteCode: String?,
    val isValid: Boolean?
)
