/*
 * Immutable data record for one media item that groups its author, counters, play URIs, release
 * time and an NSFW object; no field is nullable, and mediaSource and statementType are typed Any.
 */
package com.allarel.dawn.aigc.message.response

data class MediaInfo(
    val allowDownload: Int,
    val author: Author,
    val authorId: String,
    val commentCount: Int,
    val commentType: Int,
    val coverUrl: String,
    val description: String,
    val favorite: Boolean,
    val favoriteCount: Int,
    val id: Int,
    val mediaSource: Any,
    val mediaType: Int,
    val playBgUri: String,
    val playData: PlayData,
    val playUri: String,
    val releaseTime: String,
    val shareCount: Int,
    val showType: Int,
    val statementType: Any,
    val title: String,
    val nsfwVo: NsfwVo
)
