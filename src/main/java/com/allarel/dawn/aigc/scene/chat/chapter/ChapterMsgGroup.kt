/*
 * Renders a chapter-progress card inside the chat. setData chooses between a finished layout and a
 * current/next chapter layout by comparing the chapter with the stage total in ChatOpenResp. The
 * history label is shown only in the finished state, and it opens ChapterFinishDialog through the
 * hosting ChatActivity.
 */
package com.allarel.dawn.aigc.scene.chat.chapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.scene.chat.ChatActivity
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.ChatChapterMsgGroupBinding
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp

private const val TAG = "ChapterMsgGroup"

/**
 * Evaluated once, when the file's top-level values are first initialized, and reused by other
 * classes in the package.
 */
internal val paddingHor = 20.getDp()

internal val paddingVer = 16.getDp()

class ChapterMsgGroup @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val binding =
        ChatChapterMsgGroupBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.chat_chapter_group_bg)
        setPadding(paddingHor, paddingVer, paddingHor, paddingVer)
        binding.chapterHistoryLabel.debounceClick {
            // Does nothing when the view's context is not itself a ChatActivity, for example when
            // the view is built with a wrapped context.
            val act = context as? ChatActivity ?: return@debounceClick
            val fragment = act.fragment()
            ChapterFinishDialog.show(
                act.supportFragmentManager,
                fragment?.chatInfo(),
                true
            )
        }
    }

    @SuppressLint("SetTextI18n")
    fun setData(info: ChatOpenResp, chapter: Int) {
        // The card is finished only when the chapter equals the total exactly, so any other
        // chapter takes the else branch. Example: with total 5 and chapter 3, the card shows
        // chapter 3 as current and chapter 4 as next, followed by chapter 4's goal, or by nothing
        // when locChapter(4) is null.
        val isFinish = chapter == info.targetTotalStages
        binding.chapterHistoryLabel.isVisible = isFinish
        if (isFinish) {
            binding.chapterCurTitle.text = getString(R.string.chat_chapter_all_succeed)
            binding.chapterNextTitle.text = getString(R.string.chat_chapter_succeed_desc)
        } else {
            binding.chapterCurTitle.text = context.getString(R.string.chat_chapter_cur_title, "$chapter")
            val next = chapter + 1
            binding.chapterNextTitle.text = context.getString(
                R.string.chat_chapter_next_title, "$next"
            ) + (info.locChapter(next)?.stageGoal ?: "")
        }
    }
}
