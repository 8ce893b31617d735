/*
 * Holds one label record tied to an npcId, with create and modify audit fields; labelStatus is the
 * only Int.
 */
package com.allarel.dawn.aigc.scene.square.http

data class FamilyLabel(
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
    val updateVersion: String
)
