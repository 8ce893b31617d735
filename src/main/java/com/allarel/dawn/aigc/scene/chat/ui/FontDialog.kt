/*
 * Bottom sheet for choosing the conversation font size. A level from 0 to 3 is stored in MMKV and
 * mapped to a dp size from one of two tables, one for stories and one for chat. Each choice caches
 * the level and emits the new size on fontChange, which ConversationFragment collects, and
 * dismissing calls the listener given to show().
 */
package com.allarel.dawn.aigc.scene.chat.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.dp
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.setNvaStyle
import com.allarel.dawn.aigc.base.utils.setStatusBarStyle
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.ChatLayoutFontBinding
import com.allarel.dawn.aigc.scene.chat.util.safeArea
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

private const val TAG: String = "FontDialog"

class FontDialog : BaseBottomSheetDialog() {

    companion object {

        /**
         * Four sizes per mode, indexed by level; both tables have the same length, so one clamp
         * bound fits both.
         */
        private val storyArray = intArrayOf(15.dp, 17.dp, 18.dp, 20.dp)
        private val chatArray = intArrayOf(14.dp, 15.dp, 16.dp, 18.dp)

        private const val KEY_FONT_LEVEL = "chat_font_level"

        private const val KEY_STORY_MODE = "story_mode"

        /**
         * The default level 1 gives 17 dp for stories and 15 dp for chat.
         */
        private const val LEVEL_DEFAULT = 1

        /**
         * A shared flow with no replay, so a size emitted while nothing collects is lost.
         */
        val fontChange = MutableSharedFlow<Float>()

        fun cacheFontLevel(level: Int) {
            MMkvUtils.mmKv.putInt(KEY_FONT_LEVEL, level)
        }

        /**
         * The stored level is clamped into 0..3: a stored 7 reads as 3 and -2 as 0.
         */
        fun getFontLevel(story: Boolean): Int {
            return MMkvUtils.mmKv.getInt(KEY_FONT_LEVEL, LEVEL_DEFAULT).coerceAtLeast(0)
                .coerceAtMost(storyArray.size - 1)
        }

        /**
         * An explicit level is used as given, without clamping.
         */
        fun getFontSize(story: Boolean, level: Int? = null): Float {
            val index = level ?: getFontLevel(story)
            return if (story) {
                storyArray[index].toFloat()
            } else {
                chatArray[index].toFloat()
            }
        }

        fun show(manager: FragmentManager, story: Boolean, onDismiss: () -> Unit) {
            val args = Bundle()
            args.putBoolean(KEY_STORY_MODE, story)
            val fontDialog = FontDialog()
            fontDialog.arguments = args
            fontDialog.setDismissListener(onDismiss)
            fontDialog.showSafe(manager, TAG)
        }
    }

    private lateinit var binding: ChatLayoutFontBinding

    private var dismissListener: (() -> Unit)? = null
    private fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    override fun isDarkModel(): Boolean = true

    override fun isCancelable(): Boolean = true

    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setWindowAnimations(R.style.FontDialogAnim)
        setStatusBarStyle(dialog.window, true)
        setNvaStyle(dialog.window, true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Story mode is assumed when arguments are missing.
        val story = arguments?.getBoolean(KEY_STORY_MODE) ?: true
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val binding = ChatLayoutFontBinding.inflate(inflater)
        binding.cancelView.doubleClick { safeDismiss(true) }
        val level = getFontLevel(story)
        Logger.d(TAG, "onViewCreated: level=$level")
        // The new level is cached before its size is emitted, so readers of the cache and
        // collectors of the flow agree.
        binding.indicatorView.setup(level) {
            lifecycleScope.launch {
                cacheFontLevel(it)
                fontChange.emit(getFontSize(story, it))
            }
        }
        binding.content.safeArea(null, 0)
        this.binding = binding
        return this.binding.root
    }

    /**
     * The caller's dismiss callback runs on every dismissal, whether from cancel, touch outside or
     * back.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }
}
