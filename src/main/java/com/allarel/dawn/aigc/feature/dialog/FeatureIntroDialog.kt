/*
 * Shows a bottom sheet with a title and answer text taken from a Multilingual, closed by its close
 * icon or a tap outside. onCreateView inflates the binding, then onViewCreated reads any saved
 * text, sets outside-cancel and inset padding, and calls init to fill the views. In both init and
 * onSaveInstanceState, data wins and the saved text is the fallback. So a recreated dialog whose
 * data is null still shows the last text.
 */
package com.allarel.dawn.aigc.feature.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.commonbusiness.member.entity.Multilingual
import com.allarel.dawn.aigc.my.member.databinding.QuestionAnswerDialogBinding

class FeatureIntroDialog : BaseBottomSheetDialog() {

    companion object {
        private const val TAG = "FeatureIntroDialog"
        /**
         * Bundle keys shared by onSaveInstanceState, which writes them, and onViewCreated, which
         * reads them back.
         */
        private const val KEY_TITLE = "feature_intro_title"
        private const val KEY_ANSWER = "feature_intro_answer"
    }

    /**
     * Must be set before the view is created: init reads it once, and later changes are not shown.
     * Null leaves the title and answer empty, unless a recreated dialog restores them from its
     * saved state.
     */
    var data: Multilingual? = null

    private lateinit var binding: QuestionAnswerDialogBinding
    /**
     * Holds the text restored from saved state; it is used only when data is null.
     */
    private var savedTitle: CharSequence? = null
    private var savedAnswer: CharSequence? = null

    private fun init() {
        binding.imgClose.doubleClick { onCloseClick(it) }

        // The name goes to the title and the remark to the answer; if both data and saved text are
        // null, the view is left empty.
        binding.tvTitle.text = data?.name ?: savedTitle
        binding.tvAnswer.text = data?.remark ?: savedAnswer
    }

    fun onCloseClick(v: View) {
        safeDismiss(allowStateLoss = true)
    }

    private fun onTopClick(v: View) {
        safeDismiss(allowStateLoss = true)
    }

    override fun getNavigationBarColor(): Int {
        return Color.WHITE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = QuestionAnswerDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These must be read before init at the end of this method, because init falls back to
        // them.
        savedTitle = savedInstanceState?.getCharSequence(KEY_TITLE)
        savedAnswer = savedInstanceState?.getCharSequence(KEY_ANSWER)

        dialog?.setCanceledOnTouchOutside(true)
        // The bottom padding tracks the inset, for example a 48px navigation bar gives 48 plus
        // getDp(16).
        binding.root.applyWindowInsets { v, insets ->
            binding.root.setPadding(0, 0, 0, insets.bottom + getDp(16))
        }

        init()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The fallback to the restored text keeps it through a second recreation in which data is
        // still null.
        outState.putCharSequence(KEY_TITLE, data?.name ?: savedTitle)
        outState.putCharSequence(KEY_ANSWER, data?.remark ?: savedAnswer)
    }

}
