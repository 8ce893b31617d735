/*
 * Contract through which tag views reach their container: adding and removing views, selection and
 * input events, the clickability check, referenced texts, the TagLayout and the text size. Views
 * receive it in bindBean.
 */
package com.allarel.dawn.aigc.aichat.taglayout

import com.allarel.dawn.aigc.aichat.taglayout.bean.TagBean

interface ITagView {
    /**
     * TagView添加
     */
    fun onViewAdd(tagView: BaseTagView, index: Int, notifyChange: Boolean= true, isMatchParent: Boolean = false)

    /**
     * TagView删除
     */
    fun onViewRemove(tagView: BaseTagView, notifyChange: Boolean= true)

    /**
     * 单选或多选改动
     */
    fun onBtnSelectChange(tagView: BaseTagView, isSelect: Boolean)

    /**
     * 点击了输入框（参数tagView代表的是哪个输入框点击了）
     */
    fun onInputClick(tagView: BaseTagView): Boolean

    /**
     * 输入框添加完成通知
     */
    fun onInputAdd(inputStr: String, tagView: BaseTagView, select: Boolean = true)

    /**
     * 是否可以点击
     */
    fun checkClickAble(): Boolean

    /**
     * 获取被引用的文案列表
     */
    fun getRefItems(tagBean: TagBean): List<String>

    /**
     * 获取TagLayout
     */
    fun getTagLayout(): TagLayout

    /**
     * 获取文案大小
     */
    val customTxtSize: Float
}
