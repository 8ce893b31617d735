/*
 * Immutable record linking a user to an NPC, with label lists, text descriptions and audit fields;
 * Kotlin generates equality, hashing and copy from every field.
 */
package com.allarel.dawn.aigc.scene.square.http

/**
 * All fields are non-null with no defaults; birthdayTimestamp is the only Long, while the create
 * and modify timestamps are Strings.
 */
data class UserNpc(
    val createTimestamp: String,
    val createUser: String,
    val familyLabel: List<FamilyLabel>,
    val id: String,
    val interest: String,
    val intimacy: String,
    val modifyTimestamp: String,
    val modifyUser: String,
    val name: String,
    val npcDescLabel: List<NpcDescLabel>,
    val npcId: String,
    val updateVersion: String,
    val userDesc: String,
    val userId: String,
    val userNpcId: String,
    val birthdayTimestamp: Long,
    val npcLabelDesc:String,
)
