/*
 * Holds one page of CreateRoleBean results with totals; content defaults to an empty list, and
 * size and content can be reassigned.
 */
package com.allarel.dawn.aigc.role

data class RoleResponse(
    val totalElements: Int,
    val totalPages: Int,
    var size: Int,
    var content: List<CreateRoleBean> = ArrayList(),
)
