/*
 * Pairs a nullable article id with a nullable version code.
 */
package com.allarel.dawn.aigc.aichat.entity

data class SteamStoryData(val articleId:String?, val versionCode:String?)
