/*
 * Sent as the favoriteRequest body; every field is a required string.
 */
package com.allarel.dawn.aigc.commonbusiness.follow.entity

data class FavoriteRequestBody(
    val actionType:String,
    val targetId:String,
    val targetType:String
)
