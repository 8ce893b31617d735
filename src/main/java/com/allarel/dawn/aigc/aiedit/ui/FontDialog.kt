/*
 * Bottom-sheet dialog that lets the user pick one of four font-size levels for chat or story text.
 * show() puts the mode in the arguments bundle, and onCreateView reads it and seeds the indicator
 * with the stored level. Each pick saves the level to MMKV and emits the matching size on the
 * shared fontChange flow. Other screens read sizes through getFontSize and hear live changes by
 * collecting fontChange.
 */
package com.allarel.dawn.aigc.aiedit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.aiedit.databinding.AieditChatLayoutFontBinding
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class FontDialog : BaseBottomSheetDialog() {
    companion object {
        private const val KEY_FONT_LEVEL = "chat_font_level"
        private const val KEY_STORY_MODE = "story_mode"
        private const val LEVEL_DEFAULT = 1

        /**
         * The level is the index into this array and into chatArray, so with the default level 1,
         * story text gets the getDp value of 17 and chat text gets 15.
         */
        private val storyArray = intArrayOf(
            15.getDp(),
            17.getDp(),
            18.getDp(),
            20.getDp(),
        )

        private val chatArray = intArrayOf(
            14.getDp(),
            15.getDp(),
            16.getDp(),
            18.getDp(),
        )

        /**
         * This flow has no replay or buffer, so an emit reaches only collectors active at that
         * moment and is dropped when there are none.
         */
        val fontChange = MutableSharedFlow<Float>()

        fun show(manager: FragmentManager, story: Boolean) {
            val bundle = Bundle().apply {
                putBoolean(KEY_STORY_MODE, story)
            }
            val dialog = FontDialog().apply {
                arguments = bundle
            }
            dialog.showSafe(manager, "FontDialog")
        }

        fun cacheFontLevel(level: Int) {
            MMkvUtils.mmKv.putInt(KEY_FONT_LEVEL, level)
        }

        /**
         * Clamps the stored level into 0..3 so a bad stored value cannot index past either array,
         * since both arrays hold four entries.
         */
        fun getFontLevel(story: Boolean): Int {
            return MMkvUtils.mmKv.getInt(KEY_FONT_LEVEL, LEVEL_DEFAULT)
                .coerceAtLeast(0)
                .coerceAtMost(storyArray.size - 1)
        }

        /**
         * A level passed in is used unclamped, so it must be 0..3 or the array access throws.
         */
        fun getFontSize(story: Boolean, level: Int? = null): Float {
            val level = level ?: getFontLevel(story)
            return (if (story) storyArray[level] else chatArray[level]).toFloat()
        }
    }

    private var binding: AieditChatLayoutFontBinding? = null

    override fun isCancelable(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.let {
            StatusBarUtil.darkMode(it, false)
        }
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Without arguments the dialog falls back to story mode.
        val storyMode = arguments?.getBoolean(KEY_STORY_MODE) ?: true
        dialog?.window?.navigationBarColor = 0xFF19191D.toInt()
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding = AieditChatLayoutFontBinding.inflate(inflater).apply {
            cancelView.doubleClick {
                safeDismiss(true)
            }

            val level = getFontLevel(storyMode)
            Logger.d("FontDialog", "onViewCreated: level=$level")
            // Each pick saves the level before emitting, so a collector that rereads getFontLevel
            // already sees the new level.
            indicatorView.setup(level) {
                lifecycleScope.launch {
                    cacheFontLevel(it)
                    val fontSize = getFontSize(storyMode, it)
                    fontChange.emit(fontSize)
                }
            }
        }

        return binding?.root
    }
}
