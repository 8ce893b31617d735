/*
 * Shows a full-screen, non-cancelable dialog when a chapter is reached. show() packs a 1-based
 * chapter index and the chapter list into arguments and passes the ChatOpenResp through a setter.
 * onViewCreated then builds up to three progress rows and records a view event. The action button
 * dismisses the dialog and asks ChatActivity for the next chapter's prologue. The back key
 * dismisses the dialog and also finishes the host activity.
 */
package com.allarel.dawn.aigc.scene.chat.chapter

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import com.allarel.dawn.aigc.base.dialog.MDialog
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.getParcelableListCus
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.role.Chapter
import com.allarel.dawn.aigc.scene.chat.ChatActivity
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.ChatChapterDialogItemBinding
import com.allarel.dawn.aigc.scene.chat.databinding.ChatChapterReachDialogBinding
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.http.isChapterOpen
import kotlin.math.min

class ChapterReachDialog : MDialog() {
    private lateinit var binding: ChatChapterReachDialogBinding

    override fun getHeight(): Int = ScreenUtil.getScreenHeight()

    override fun getLayoutRes(): Int = R.layout.chat_chapter_reach_dialog

    override fun getWidth(): Int = ScreenUtil.getScreenWidth()

    override fun isCancelable(): Boolean = false

    override fun onStart() {
        super.onStart()
        // Back is consumed here, so the system never handles it; other keys return false and keep
        // their default handling.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                safeDismiss(true)
                activity?.finish()
                return@setOnKeyListener true
            }
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelable(false)
        binding = ChatChapterReachDialogBinding.bind(view)
        // A missing or empty list dismisses the dialog at once, before any click handler or
        // statistics call is set up.
        val chapters = arguments?.getParcelableListCus(KEY_CHAPTERS, Chapter::class.java) ?: emptyList()
        if (chapters.isEmpty()) {
            safeDismiss(false)
            return
        }
        binding.actionView.debounceClick {
            safeDismiss(true)
            // Missing response fields are reported as empty strings, so the map always carries all
            // three keys.
            val npcId = data?.npcId
            val storyId = data?.storyId
            val dialogueId = data?.dialogueId
            val params = mutableMapOf(
                "npc_id" to (npcId ?: ""),
                "story_id" to (storyId ?: ""),
                "dialogue_id" to (dialogueId ?: "")
            )
            StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "开启下一章", params)
            val act = activity as? ChatActivity
            // The dialog is dismissed before this cast, so it still closes when the host is not a
            // ChatActivity, but no prologue is requested.
            act?.reqChapterPrologue()
        }
        // The argument is 1-based, and a missing value defaults to 1, which gives position 0. The
        // result is capped at the last position, so index 5 with three chapters becomes position
        // 2.
        val index = (arguments?.getInt(KEY_INDEX, 1) ?: 1) - 1
        setData(chapters, min(index, chapters.size - 1))
        val npcId = data?.npcId
        val storyId = data?.storyId
        val dialogueId = data?.dialogueId
        val params = mutableMapOf(
            "npc_id" to (npcId ?: ""),
            "story_id" to (storyId ?: ""),
            "dialogue_id" to (dialogueId ?: ""),
            "element_content" to "章节完成"
        )
        StatisticsUtil.onPageEvent(
            PageIds.PAGE_ID_CHAT_ACTIVITY,
            null,
            "element_view",
            params
        )
    }

    /**
     * Adds up to three rows to contentArea starting at position index: the current chapter marked
     * done, the next one marked in progress, and the one after shown locked. When isChapterOpen()
     * is true, no row is added for the list's last chapter, because each row's position must be
     * below cnt - 1. Example with four chapters and index 1: when not done, rows 1, 2 and 3
     * appear, and row 3 is locked with the end label. When done, only rows 1 and 2 appear, and row
     * 2 takes the end label because it equals cnt - 2.
     */
    private fun setData(chapters: List<Chapter>, index: Int) {
        val ctx = context ?: return
        val inflater = LayoutInflater.from(ctx)
        val isDone = data?.isChapterOpen() ?: false
        val cnt = chapters.size
        if (index < cnt - 1 || !isDone) chapters.getOrNull(index)?.run {
            val item = ChatChapterDialogItemBinding.inflate(inflater, binding.contentArea, true)
            item.indexView.text = getString(R.string.chat_chapter_begin_title, "${stageOrder ?: 1}")
            item.titleView.text = stageGoal
            item.stateIcon.setImageResource(R.drawable.chat_chapter_state_done)
        }
        if (index + 1 < cnt - 1 || !isDone) chapters.getOrNull(index + 1)?.run {
            // && binds tighter than ||, so the end label goes on the next row when that row is the
            // last one that can be shown in either state.
            val point = if (isDone && (index + 1 == cnt - 2) || !isDone && (index + 1 == cnt - 1))
                getString(R.string.chat_chapter_end_label)
            else
                getString(R.string.chat_chapter_begin_title, "${stageOrder ?: 1}")
            val item = ChatChapterDialogItemBinding.inflate(inflater, binding.contentArea, true)
            item.indexView.text = point
            item.titleView.text = stageGoal
            item.stateIcon.setImageResource(R.drawable.chat_chapter_state_ing)
        }
        if (index + 2 < cnt - 1 || !isDone) chapters.getOrNull(index + 2)?.run {
            val item = ChatChapterDialogItemBinding.inflate(inflater, binding.contentArea, true)
            item.indexView.text = getString(R.string.chat_chapter_end_label)
            item.titleView.text = getString(R.string.chat_chapter_lock)
            item.stateIcon.setImageResource(R.drawable.chat_chapter_state_lock)
            item.indexView.setBackgroundResource(R.drawable.chat_chapter_index_bg_disable)
            item.titleView.setTextColor(0xFFB2B2B2.toInt())
        }
    }

    /**
     * Held only in memory and set by show() before the dialog is added; each reader falls back to
     * empty strings or false when it is null.
     */
    private var data: ChatOpenResp? = null

    companion object {
        private const val KEY_INDEX = "index"
        private const val KEY_CHAPTERS = "chapters"

        fun show(
            manager: FragmentManager,
            index: Int,
            chapters: List<Chapter>?,
            data: ChatOpenResp
        ) {
            // A null or empty list never creates a dialog.
            if (chapters.isNullOrEmpty()) return
            val bundle = Bundle()
            bundle.putInt(KEY_INDEX, index)
            // Copied into an ArrayList because putParcelableArrayList takes that type.
            bundle.putParcelableArrayList(KEY_CHAPTERS, ArrayList(chapters))
            val instance = ChapterReachDialog()
            instance.setData(data)
            instance.arguments = bundle
            instance.showSafe(manager, "dialog_chapter_reach")
        }
    }

    private fun setData(data: ChatOpenResp) {
        this.data = data
    }

}
