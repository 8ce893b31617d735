/*
 * Host callbacks for a tag layout: add changes for referenced items, the streaming state, the
 * referenced texts for a tag, and a fragment manager.
 */
package com.allarel.dawn.aigc.aichat.taglayout

import androidx.fragment.app.FragmentManager
import com.allarel.dawn.aigc.aichat.taglayout.bean.TagBean

interface ITagLayoutView {

    fun onBtnAddChange(refItemId: Int?, tagView: BaseTagView, isAdd: Boolean)

    /**
     * 流输出中
     */
    val isStreaming: Boolean

    fun getRefItems(tagBean: TagBean): List<String>

    fun getFragmentManager(): FragmentManager?
}
