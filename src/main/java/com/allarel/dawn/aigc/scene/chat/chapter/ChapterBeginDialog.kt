/*
 * Shows a full-width dialog that announces the start of a chapter. The companion show packs the
 * Chapter and a fromOpen flag into the arguments bundle. onViewCreated reads them back to fill in
 * the goal text, the numbered title and the button label. If there is no chapter in the arguments,
 * the dialog dismisses itself at once.
 */
package com.allarel.dawn.aigc.scene.chat.chapter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.allarel.dawn.aigc.base.dialog.MDialog
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.role.Chapter
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.ChatChapterBeginDialogBinding

class ChapterBeginDialog : MDialog() {
    companion object {
        private const val KEY_CHAPTER = "chapter"
        private const val KEY_FROM_OPEN = "open"
        /**
         * Use this instead of constructing the dialog directly, so that the chapter and the flag
         * travel in the arguments; fromOpen selects the begin label over the close label.
         */
        fun show(manager: FragmentManager, chapter: Chapter, fromOpen: Boolean) {
            Bundle().apply {
                putParcelable(KEY_CHAPTER, chapter)
                putBoolean(KEY_FROM_OPEN, fromOpen)
            }.let { bundle ->
                ChapterBeginDialog().apply {
                    arguments = bundle
                }.showSafe(manager, "dialog_chapter_begin")
            }
        }
    }

    override fun getWidth(): Int = ScreenUtil.getScreenWidth()

    override fun getLayoutRes(): Int = R.layout.chat_chapter_begin_dialog

    private lateinit var binding: ChatChapterBeginDialogBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ChatChapterBeginDialogBinding.bind(view)
        // If the chapter can't be read, the elvis branch dismisses the dialog. The flag defaults
        // to false when its key is missing and to true when the bundle itself is null.
        arguments.getParcelableCus(KEY_CHAPTER, Chapter::class.java)?.let { chapter ->
            val fromOpen = arguments?.getBoolean(KEY_FROM_OPEN, false) ?: true
            binding.run {
                descView.text = chapter.stageGoal ?: ""
                // A missing stageOrder shows as chapter 1; for example, stageOrder 3 formats "3"
                // into the title string.
                titleView.text = getString(R.string.chat_chapter_begin_title, "${chapter.stageOrder ?: 1}")
                actionView.debounceClick {
                    this@ChapterBeginDialog.safeDismiss(true)
                }
                actionView.text = getString(if (fromOpen) R.string.chat_chapter_btn_begin else R.string.chat_chapter_btn_close)
            }
        } ?: safeDismiss(false)
    }
}
