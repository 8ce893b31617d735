/*
 * Holds a nullable hit flag alongside nullable role and user identifiers.
 */
package com.allarel.dawn.aigc.commonbusiness.evaluate.entity

data class AbSwitchInfo(
    val hadHit: Boolean?,
    val roleId: String?,
    val userId: String?
)
