/*
 * Models three kinds of items in a story list, a title row holding a list of stories, a block of
 * story text fields and one chapter entry, as subclasses of one sealed type so a `when` over them
 * can be exhaustive. Most fields are `var`, so items are changed in place.
 */
package com.allarel.dawn.aigc.scene.adventure.viewmodel

import com.luck.picture.lib.entity.LocalMedia
import com.allarel.dawn.aigc.role.CreateRoleBean
import com.allarel.dawn.aigc.scene.adventure.http.StoryListData

sealed class StoryItem {
    data class Title(
        val list: List<StoryListData>,
        val showTvAll: Boolean = true,
        val defaultSelectItem: StoryListData? = null,
        var isExpanded: Boolean = true
    ) : StoryItem()

    /**
     * Each `invalid` flag is set apart from its text field and starts false, so nothing here keeps
     * it in step with the text.
     */
    data class Content(
        var storyTitle: String?,
        var openingOfStory: String?,
        var storyDesc: String?,
        var globalStorySetting: String?,
        var selectBean: CreateRoleBean? = null,
        var media: LocalMedia? = null,
        var showStoryBackground: Boolean = false,
        var invalidTitle: Boolean = false,
        var invalidOpening: Boolean = false,
        var invalidDesc: Boolean = false
    ) : StoryItem()

    /**
     * Apart from `chapterTitle`, the text fields are typed nullable but default to an empty
     * string, and `id` is the only field that cannot change after construction.
     */
    data class Chapter(
        var chapterTitle: String = "",
        var media: LocalMedia? = null,
        var showCreateStoryTip: Boolean = false,

        var nodeContext: String? = "",
        var nodeTarget: String? = "",

        var nodeOrderNum: Int? = null,
        val id: String? = "",

        var isExpanded: Boolean = true,
        var invalidContext: Boolean = false,
        var invalidTarget: Boolean = false
    ) : StoryItem()
}
