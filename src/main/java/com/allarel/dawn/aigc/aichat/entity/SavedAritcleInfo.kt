/*
 * Mutable record of an article id with optional title and content.
 */
package com.allarel.dawn.aigc.aichat.entity

data class SavedAritcleInfo(var articleId:String,var title:String?,var content:String?)
