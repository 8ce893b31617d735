/*
 * Shows a full-screen dialog for editing one text value, prefilled with the given text and using
 * the hint as both title and input hint. Save passes the edited text to confirm, and the dialog
 * closes only when confirm returns true. Window insets set the content's bottom padding. A
 * global-layout listener reacts to padding changes by recomputing the editor's maximum height, so
 * the input stays in the visible space above the keyboard.
 */
package com.allarel.dawn.aigc.aichat.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.allarel.dawn.aigc.aichat.databinding.FragmentAiChatbotContentInputBinding
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.BaseFullScreenDialog
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.safeDismiss

class AiContentEditFragment: BaseFullScreenDialog {
    lateinit var binding: FragmentAiChatbotContentInputBinding

    /**
     * The framework uses this constructor when it recreates the dialog. confirm is then null, so
     * onViewCreated dismisses the dialog at once.
     */
    constructor() : this("","")

    constructor(hint:String?, text:String, maxInput:Int = -1, confirm:((String) -> Boolean)?=null): super(){
        this.hint = hint
        this.text = text
        this.maxInput = maxInput
        this.confirm = confirm
    }


    val text: String
    val hint:String?
    val maxInput: Int
    val confirm:((String) -> Boolean)?

    override fun getLayoutRes() = com.allarel.dawn.aigc.aichat.R.layout.fragment_ai_chatbot_content_input
    override fun getAnimation(): Int  = R.style.dialog_animation

    /**
     * Holds the last bottom padding that was seen, so the height is recomputed only when the
     * padding actually changes.
     */
    var prePadding = 0

    /**
     * Does nothing until helpView has a measured height. The limit is root height − 120dp −
     * content bottom padding − editParent height − editParent bottom margin + helpView height. For
     * example, 2000 − 360 − 800 − 300 − 0 + 100 = 640px.
     */
    private fun resetEditMaxHeight() {
        if(binding.helpView.height != 0) {
            binding.inputEdit?.let {
                val root = binding.root
                val parent = binding.contentLayout
                val max = root.height - getDp(120f) - parent.paddingBottom - binding.editParent.height
                val layoutParams = binding.editParent.layoutParams
                val marginLayoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)
                val marginBottom = max - (marginLayoutParams?.bottomMargin ?: 0)
                it.maxHeight = marginBottom + binding.helpView.height
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(confirm == null) {
            safeDismiss(this, true)
            return
        }
        binding = FragmentAiChatbotContentInputBinding.bind(view)
        binding.title.text = hint
        binding.inputEdit.hint = hint
        // Bottom padding becomes the inset plus 10dp. This padding is what the layout listener
        // below watches.
        binding.contentLayout.applyWindowInsets(false, true) { v, inset ->
            binding.contentLayout.setPadding(0, 0, 0, inset.bottom + getDp(10f))
        }
        binding.inputEdit.cusMaxLen = maxInput
        binding.inputEdit.setText(text)
        // Moves the cursor to the end of the text. Any exception is printed and ignored, so the
        // dialog still opens.
        runCatching {
            binding.inputEdit.setSelection(text.length)
        }.onFailure {
            it.printStackTrace()
        }
        // The keyboard request is posted with a 100 ms delay instead of being made directly during
        // view creation.
        binding.root.postDelayed({
            KeyboardUtils.showSoftInput(binding.inputEdit)
        }, 100)

        binding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                Log.d("AAA", "on parent change,height=${binding.contentLayout.height},padding=${binding.contentLayout.paddingBottom},rootPadding=${binding.root.paddingBottom}")
                // Layout passes can happen often. The comparison makes sure only a real padding
                // change triggers the recalculation.
                if(binding.contentLayout.paddingBottom != prePadding) {
                    prePadding = binding.contentLayout.paddingBottom
                    resetEditMaxHeight()
                }
            }
        })
        binding.saveBtn.doubleClick {
            KeyboardUtils.hideSoftInput(it)
            // The keyboard is hidden before confirm runs. If confirm returns false, the dialog
            // stays open with the text kept.
            if(confirm.invoke(binding.inputEdit.text.toString())) {
                safeDismiss(this, true)
            }
        }
        // Close dismisses the dialog without calling confirm, so any edits are discarded.
        binding.close.doubleClick {
            safeDismiss(this, true)
        }
    }

}
