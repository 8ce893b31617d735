/*
 * Extension helpers on ChatOpenResp: the avatar falls back from profileUrl to stylesUrl, the name
 * prefers the NPC's name, and a null npc makes both checks false.
 */
@file:JvmName("ChatOpenRespKt")

package com.allarel.dawn.aigc.aiedit.http

val ChatOpenResp.roleAvatar: String
    get() = if(npc?.profileUrl.isNullOrEmpty()) npc?.stylesUrl.orEmpty() else npc?.profileUrl.orEmpty()

val ChatOpenResp.roleName: String
    get() = npc?.npcName ?: npcName.orEmpty()

fun ChatOpenResp?.isOpen(): Boolean = this?.npc?.auditStatus == 2

const val IMG_GEN_VALUE = 1
fun ChatOpenResp.isThink():Boolean = npc?.supportDeepSeekStoryIdList?.contains(storyId) == true
