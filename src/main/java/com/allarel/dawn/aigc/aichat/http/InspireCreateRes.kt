/*
 * Creation response where dialogueId and icon are required and the nested message may be absent.
 */
package com.allarel.dawn.aigc.aichat.http

data class InspireCreateRes(
    val businessType: Int,
    val prologue: String? = null,
    val dialogueId: String,
    val icon: String,
    val linkName: String?,
    val key: String?,
    val message: InspireCreateInspire? = null
)
