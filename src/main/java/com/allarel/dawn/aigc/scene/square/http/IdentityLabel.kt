/*
 * Gson-mapped label attached to an NPC; the fields are declared non-null, but Gson can still leave
 * any of them null when the JSON omits it.
 */
package com.allarel.dawn.aigc.scene.square.http

data class IdentityLabel(
    val bgUrl: String,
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
    val npcLabelDesc: String
){
}
