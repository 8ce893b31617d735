/*
 * Immutable configuration grouping ActionFlow steps and a Message; every field defaults to null.
 */
package com.allarel.dawn.aigc.aichat.entity

data class AiEditConfig(
    val icon:String? = null,
    val sessionId:String? = null,
    val prologue:String? = null,
    val actionFlow:List<ActionFlow>? = null,
    val message:Message? = null

)
