/*
 * Carries an NPC id, user id and privacy status, all defaulting to empty strings.
 */
package com.allarel.dawn.aigc.aiedit.http

data class PublishNpcBody(
    val npcId:String? = "",
    val userId: String? = "",
    val privateStatus: String = ""
)
