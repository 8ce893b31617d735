/*
 * List response whose role content may be null rather than just empty.
 */
package com.allarel.dawn.aigc.role

data class RoleListResp(val content: List<Role>?)
