/*
 * Immutable holder for one action step; every field has a default, so all arguments are optional.
 */
package com.allarel.dawn.aigc.aichat.entity

data class ActionFlow(
    val type:Int=0,
    val nam:String?=null,
    val nextAction:String?=null,
    val useTypes:List<Int>?=null
)
