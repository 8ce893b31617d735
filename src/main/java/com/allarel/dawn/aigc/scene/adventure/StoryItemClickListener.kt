/*
 * Click and selection callbacks that a story list raises for its host to handle. Most identify the
 * item by positionInApi. Three carry no position, and one of those receives the top StoryListData.
 */
package com.allarel.dawn.aigc.scene.adventure

import com.luck.picture.lib.entity.LocalMedia
import com.allarel.dawn.aigc.scene.adventure.http.StoryListData

interface StoryItemClickListener {
    fun onTopAllClick()
    fun onCreateStoryItemClick(positionInApi: Int)


    // 处理添加图册按钮的点击事件
     fun onAddPicClick(positionInApi: Int)

    fun onBgClick(positionInApi: Int)

    // 处理角色相关按钮（选择/更换角色）的点击事件
     fun onRoleLayoutClick(positionInApi: Int)

    /**
     * localMedia is nullable, so an implementer must cope with a selection that has no media.
     */
    fun onMediaSelected(positionInApi: Int, localMedia: LocalMedia?)

    // 处理创建章节的点击事件
    fun onCreateChapterItemClick(positionInApi: Int)

    // 处理“更多”章节的点击事件
     fun onMoreChapterClick(positionInApi: Int) // Receives position


    // 处理描述内容点击事件
     fun onDescChapterClick(positionInApi: Int, descContent: String) // Receives position and description

    /**
     * Unlike onMoreChapterClick, this takes no position.
     */
    fun onChapterMoreClick()

    fun onShowAllTemplatesClick(topData: StoryListData)

}
