/*
 * Pairs a required mutable title with a read-only description that has a default value.
 */
package com.allarel.dawn.aigc.scene.role.response

data class IdentityLabel(
    val npcLabelDesc: String = "人设定语",
    var npcLabelTitle: String,
)
