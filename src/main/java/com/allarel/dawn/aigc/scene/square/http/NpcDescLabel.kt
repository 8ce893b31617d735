/*
 * Immutable record of one label tied to an NPC by npcId, holding its title, description, type,
 * status, sort position and audit fields.
 */
package com.allarel.dawn.aigc.scene.square.http

data class NpcDescLabel(
    val createTimestamp: String,
    val createUser: String,
    val id: String,
    val labelStatus: Int,
    val labelType: String,
    val modifyTimestamp: String,
    val modifyUser: String,
    val npcId: String,
    val npcLabelId: String,
    val npcLabelTitle: String,
    val sortNo: String,
    val updateVersion: String,
    val npcLabelDesc: String,
)
