/*
 * Clothing change for a role; description and id default to null.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class RoleClothes(
    val changeType:Int,
    val clothesDesc:String?=null,
    val clothesId:Int?=null
)
