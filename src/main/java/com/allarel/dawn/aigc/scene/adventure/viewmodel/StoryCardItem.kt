/*
 * Holds one story card's title, tags and two counts, stored as strings.
 */
package com.allarel.dawn.aigc.scene.adventure.viewmodel

data class StoryCardItem(
    val title: String,
    val tags: List<String>,
    val count: String,
    val usageCount: String
)
