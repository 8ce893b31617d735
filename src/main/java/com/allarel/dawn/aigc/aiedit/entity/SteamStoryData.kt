/*
 * Immutable pair of a nullable article id and version code, both held as strings.
 */
package com.allarel.dawn.aigc.aiedit.entity

data class SteamStoryData(
    val articleId: String?,
    val versionCode: String?,
)
