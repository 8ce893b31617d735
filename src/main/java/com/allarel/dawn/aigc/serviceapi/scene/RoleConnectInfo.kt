/*
 * Element type emitted by ConversationService.roleConnectFlow, carrying just an npcId string.
 */
package com.allarel.dawn.aigc.serviceapi.scene

data class RoleConnectInfo(val npcId: String)
