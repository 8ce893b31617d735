/*
 * Mutable holder for a saved article: the id is required, while the title and content may be null.
 */
package com.allarel.dawn.aigc.aiedit.entity

data class SavedAritcleInfo(var articleId: String, var title: String?, var content: String?)//编辑完成
