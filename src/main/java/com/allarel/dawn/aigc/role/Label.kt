/*
 * Describes one label tied to an npc; every field may be null.
 */
package com.allarel.dawn.aigc.role

data class Label(
    val id: String?,
    val labelStatus: Int?,
    val labelType: String?,
    val npcId: String?,
    val npcLabelDesc: String?,
    val npcLabelId: String?,
    val npcLabelTitle: String?)
