/*
 * Data holder whose only field is a non-null role ID string.
 */
package com.allarel.dawn.aigc.aiedit.http

data class ChatProfileLoad(
    //角色ID
    val npcId:String
)
