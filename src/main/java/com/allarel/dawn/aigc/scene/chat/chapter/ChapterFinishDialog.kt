/*
 * Base class for the fullscreen dialog shown when a chapter completes. The companion show picks
 * the image variant when completionImage is non-empty and the text variant otherwise, and it
 * stores the click flag in the arguments. It hands the ChatOpenResp over through setInfo, which
 * must happen before the dialog starts, because onStart and onViewCreated read info. Two inputs
 * steer the rest: the CHAPTER_FINISH_CLICK flag and whether info reports the chapter as open.
 * Together they decide back-key behaviour, cancelability, the positive label and action, and
 * whether the reset button appears.
 */
package com.allarel.dawn.aigc.scene.chat.chapter

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.base.dialog.MDialog
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.getString as getResString
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.setNvaStyle
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.scene.chat.ChatActivity
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.http.cover
import com.allarel.dawn.aigc.scene.chat.http.isChapterOpen

abstract class ChapterFinishDialog : MDialog() {
    companion object {
        const val CHAPTER_FINISH_CLICK = "finish_click"
        const val KEY_CHAPTER_IMG = "chapter_img"

        /**
         * A null chatInfo shows nothing. With click true the dialog acts as a plain viewer: it has
         * no reset button and shows a close label.
         */
        fun show(manager: FragmentManager, chatInfo: ChatOpenResp?, click: Boolean = false) {
            chatInfo ?: return
            when (chatInfo.completionImage.isNullOrEmpty()) {
                true -> ChapterFinishTxtDialog().apply {
                    arguments = Bundle().apply {
                        putBoolean(CHAPTER_FINISH_CLICK, click)
                    }
                }

                false -> ChapterFinishImgDialog().apply {
                    arguments = Bundle().apply {
                        putString(KEY_CHAPTER_IMG, chatInfo.completionImage)
                        putBoolean(CHAPTER_FINISH_CLICK, click)
                    }
                }
            }.apply {
                setInfo(chatInfo)
            }.showSafe(manager, "dialog_chapter_finish")
        }
    }

    /**
     * Held only in memory, not in the arguments. When it is null, the chapter is treated as not
     * open, and no share data or page event is produced.
     */
    private var info: ChatOpenResp? = null
    fun setInfo(info: ChatOpenResp?) {
        this.info = info
    }

    override fun getWidth(): Int = ScreenUtil.getScreenWidth()
    override fun getHeight(): Int = ScreenUtil.getScreenHeight()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the chapter-finish theme without a title bar.
        setStyle(STYLE_NO_TITLE, R.style.ChatChapterFinish)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window over the whole screen and lets content draw under the status bar;
        // the share layout's bottom padding is handled separately through insets.
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // 内容延伸到状态栏下
            decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    )
        }
        setNvaStyle(dialog?.window, false)
        // Back is always consumed. It only closes the dialog when the dialog was opened by a click
        // or the chapter isn't open. With finishClick false and an open chapter, it also finishes
        // the hosting activity.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                val finishClick = arguments?.getBoolean(CHAPTER_FINISH_CLICK, false) ?: false
                val chapterOpen = info?.isChapterOpen() ?: false
                if (finishClick || !chapterOpen) {
                    safeDismiss(true)
                } else {
                    safeDismiss(true)
                    activity?.finish()
                }
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val shareLayout = view.findViewById<ShareLayout>(R.id.share_layout)
        // Pads only the bottom of the share layout by the navigation bar height, and returns the
        // insets unchanged so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            // 获取导航条的大小
            val navBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            shareLayout.setPadding(
                shareLayout.paddingLeft,
                shareLayout.paddingTop,
                shareLayout.paddingRight,
                navBarInsets.bottom
            )
            // 返回 insets 供系统使用，不拦截它们
            insets
        }
        val finishClick = arguments?.getBoolean(CHAPTER_FINISH_CLICK, false) ?: false
        val chapterOpen = info?.isChapterOpen() ?: false
        val positiveView = view.findViewById<TextView>(R.id.positive_view)
        // Only the non-click case requests the prologue (when the chapter is open) and logs the
        // continue event; every path then closes the dialog.
        positiveView.debounceClick {
            if (!finishClick) {
                if (chapterOpen) {
                    // 获取序章
                    (activity as? ChatActivity)?.reqChapterPrologue()
                }
                StatisticsUtil.clickEvent(
                    pageId = PageIds.PAGE_ID_PUBLISH_STORY_FRAGMENT,
                    element_content = "继续剧情",
                    extParam =
                        mutableMapOf(
                            "npc_id" to (info?.npcId ?: ""),
                            "story_id" to (info?.storyId ?: ""),
                            "dialogue_id" to (info?.dialogueId ?: "")
                        )
                )
            }
            safeDismiss(true)
        }
        val negativeView = view.findViewById<View>(R.id.negative_view)
        negativeView.debounceClick {
            actionReset()
        }
        // The reset option appears only when the dialog was not opened by a click.
        negativeView.visibility = if (finishClick) View.GONE else View.VISIBLE
        // Cancelable only in the cases where the back handler merely dismisses. For example,
        // finishClick false with an open chapter gives false, so the user must pick a button or
        // press back, which also closes the activity.
        isCancelable = finishClick || !chapterOpen
        positiveView.setText(if (finishClick) R.string.chat_chapter_btn_close else R.string.chat_chapter_btn_continue)
        // The share layout gets the completion image, falling back to the cover when that image is
        // null or empty. A page-view event is logged each time the view is created.
        info?.let { info ->
            shareLayout.setData(info, info.completionImage.takeIf { !it.isNullOrEmpty() } ?: info.cover(), this)

            mutableMapOf(
                "npc_id" to (info.npcId ?: ""),
                "story_id" to (info.storyId ?: ""),
                "dialogue_id" to (info.dialogueId ?: ""),
                "element_content" to "剧本完成"
            ).let {
                StatisticsUtil.onPageEvent(
                    PageIds.PAGE_ID_CHAT_ACTIVITY,
                    null,
                    "element_view",
                    it
                )
            }
        }
    }

    // 重启剧情
    private fun actionReset() {
        // Confirming logs the reset, dismisses the confirmation and this dialog, then asks the
        // ChatActivity's fragment to reset the chat; cancelling closes only the confirmation.
        dialogTxtActionHor(
            getResString(R.string.chat_semi_reset),
            getResString(BaseR.string.Scripted_Story_Completion_restart_button_240),
            getResString(BaseR.string.GAIVirtualRoleChat_ChatPage_resetCancel),
            { resetDialog ->
                mutableMapOf(
                    "npc_id" to (info?.npcId ?: ""),
                    "story_id" to (info?.storyId ?: ""),
                    "dialogue_id" to (info?.dialogueId ?: "")
                ).let {
                    StatisticsUtil.clickEvent(
                        pageId = PageIds.PAGE_ID_PUBLISH_STORY_FRAGMENT,
                        element_content = "重启剧情",
                        extParam = it
                    )
                }
                resetDialog.safeDismiss(true)
                safeDismiss(true)
                (activity as? ChatActivity)?.fragment()?.resetChat()
            },
            {
                it.safeDismiss(true)
            }
        ).showSafe(parentFragmentManager, "chapter_reset_dialog")
    }
}
