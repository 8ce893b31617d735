/*
 * Event payload carrying the id of the role whose purchase succeeded.
 */
package com.allarel.dawn.aigc.commonbusiness.role

data class RolePay(
    val npcId: String
)
