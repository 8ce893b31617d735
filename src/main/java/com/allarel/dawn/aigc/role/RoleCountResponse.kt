/*
 * Response carrying separate non-null counts of public and private roles.
 */
package com.allarel.dawn.aigc.role

data class RoleCountResponse(val publicCount:Int, val privateCount:Int)
