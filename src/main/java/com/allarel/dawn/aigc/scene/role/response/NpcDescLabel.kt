/*
 * Immutable NPC label that holds a title and a description, both required.
 */
package com.allarel.dawn.aigc.scene.role.response

data class NpcDescLabel(
    // 标签描述
    val npcLabelDesc: String,

    // 标签标题
    val npcLabelTitle: String,

    )
