/*
 * Shows a question and its answer in a bottom sheet that cannot be dragged, and keeps the text
 * when the fragment is recreated. The caller sets data. onViewCreated restores any saved title and
 * answer from the bundle, pads the root for the insets, then calls init to fill the views. Each
 * text is taken from data first, then from the saved copy, then set empty. onSaveInstanceState
 * writes the same fallback, so the text survives repeated recreation even though data is only a
 * plain field.
 */
package com.allarel.dawn.aigc.my.member.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.commonbusiness.member.bean.FqaVo
import com.allarel.dawn.aigc.my.member.databinding.QuestionAnswerDialogBinding

class QuestionAnswerDialog : BaseBottomSheetDialog() {


    /**
     * A plain field that is not saved, so it is null after the system recreates the fragment.
     */
    var data: FqaVo? = null
    private lateinit var binding: QuestionAnswerDialogBinding
    /**
     * The text restored from the bundle, used only when data is null.
     */
    private var savedTitle: CharSequence? = null
    private var savedAnswer: CharSequence? = null


    private fun init() {
        // Caps the container at 453dp, and the answer scrolls inside it.
        binding.msView.setMaxHeight(getDp(453))
        binding.imgClose.doubleClick { onCloseClick(it) }

        binding.tvTitle.text = data?.questionTitle ?: savedTitle ?: ""
        // Lets a long answer scroll within its TextView.
        binding.tvAnswer.movementMethod = ScrollingMovementMethod()
        binding.tvAnswer.text = data?.answer ?: savedAnswer ?: ""
    }

    private fun onCloseClick(view: View) {
        safeDismiss(true)
    }

    private fun onTopClick(view: View) {
        safeDismiss(true)
    }

    /**
     * Returns white as the navigation bar color for the base dialog.
     */
    override fun getNavigationBarColor(): Int = Color.WHITE


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = QuestionAnswerDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set after super.onStart so the sheet's behavior is available; swipes can't close the
        // sheet, but the close button and outside taps still can.
        behavior?.isDraggable = false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before init so the fallback values are ready when the views are filled.
        savedTitle = savedInstanceState?.getCharSequence(KEY_TITLE)
        savedAnswer = savedInstanceState?.getCharSequence(KEY_ANSWER)
        dialog?.setCanceledOnTouchOutside(true)
        binding.root.applyWindowInsets { _, insets ->
            binding.root.setPadding(0, 0, 0, insets.bottom + getDp(16))
        }
        init()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Falling back to savedTitle keeps the text when data is already null from an earlier
        // recreation.
        outState.putCharSequence(KEY_TITLE, data?.questionTitle ?: savedTitle)
        outState.putCharSequence(KEY_ANSWER, data?.answer ?: savedAnswer)
    }

    private companion object {
        const val KEY_TITLE = "question_answer_title"
        const val KEY_ANSWER = "question_answer_answer"
    }

}
