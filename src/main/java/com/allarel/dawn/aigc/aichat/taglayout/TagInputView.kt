/*
 * Shows an add-tag label that turns into a text field for typing a new tag when tapped. A tap
 * hides the label by alpha, shows the field and raises the keyboard after a short delay; while the
 * user types, the text is mirrored into tagBean.inputingContent. Enter, the IME send or done
 * action, losing focus and the keyboard closing all end in doInputOver. That method clears the
 * field and hands non-blank text to the callback's onInputAdd unless the group is at its selection
 * limit. The callback or addBlock can take over a tap before inline editing starts.
 */
package com.allarel.dawn.aigc.aichat.taglayout

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.allarel.dawn.aigc.aichat.databinding.AiChatbotLayoutTagViewInputBinding
import com.allarel.dawn.aigc.aichat.taglayout.bean.TagBean
import com.allarel.dawn.aigc.aichat.util.delayScroll
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.setMaxInput
import com.allarel.dawn.aigc.base.utils.showToast

class TagInputView : BaseTagView {
    private val binding: AiChatbotLayoutTagViewInputBinding

    companion object {
        /**
         * Posted with a delay from the label tap, so the keyboard request comes after the field
         * has been made visible.
         */
        private fun showInput(view: TagInputView) {
            KeyboardUtils.showSoftInput(view.binding.input)
        }
    }

    /**
     * When set, a tap on the label runs this block instead of opening inline editing.
     */
    var addBlock: (() -> Unit)? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun bindBean(
        tagBean: TagBean,
        group: TagBean?,
        iTagView: ITagView
    ) {
        super.bindBean(tagBean, group, iTagView)
        binding.valueTxt.text = tagBean.content
        iTagView.customTxtSize?.let {
            if (it > 0) {
                binding.input.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it)
                binding.valueTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it)
            }
        }
    }

    init {
        LayoutInflater.from(context)
            .inflate(com.allarel.dawn.aigc.aichat.R.layout.ai_chatbot_layout_tag_view_input, this, true)
        binding = AiChatbotLayoutTagViewInputBinding.bind(findViewById(com.allarel.dawn.aigc.aichat.R.id.root))
        binding.root.doubleClick {
            Logger.d(TAG, "root doubleClick")
        }
        binding.input.setMaxInput(GaiLanguageUtils.getMaxLen(20))

        binding.valueTxt.doubleClick { v ->
            Logger.d(TAG, "valueTxt doubleClick")
            // Alpha 0 means the label is hidden behind an open input, so such taps are ignored.
            // Next, a callback that returns true from onInputClick consumes the tap.
            if (iTagView?.checkClickAble() == false || v.getAlpha() == 0f) {
                return@doubleClick
            }
            if (iTagView?.onInputClick(this) == true) {
                return@doubleClick
            }
            if (addBlock != null) {
                addBlock!!()
                return@doubleClick
            }
            binding.valueTxt.alpha = 0f
            binding.input.visibility = View.VISIBLE
            binding.root.isSelected = true
            binding.input.postDelayed({
                showInput(this)
            }, 80)

        }
        binding.input.setOnKeyListener { _, keyCode, event ->
            Log.d("AAAA"," setOnKeyListener event=$event")
            // Only the key-down half of Enter finishes input, so the matching key-up does not run
            // doInputOver a second time.
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                doInputOver()
                return@setOnKeyListener true
            }
            false
        }


        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                tagBean?.inputingContent = s.toString()
            }
        })

        binding.input.setOnFocusChangeListener { v, hasFocus ->
            Log.d("AAA","setOnFocusChangeListener hasFocus=$hasFocus"+" v=$v")
            // Losing focus finishes quietly with isDoneAction false: no limit toast, no focus move
            // and no keyboard hide.
            if (!hasFocus) {
                doInputOver(false)
            }else{
                delayScroll(v)
            }
        }

        binding.input.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            Log.d("AAAA","setOnEditorActionListener event=$event,actionId=$actionId")
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                ||
                (event != null && (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER))
            ) {
                doInputOver()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        iTagView?.customTxtSize?.let {
            if (it > 0) {
                binding.input.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it)
                binding.valueTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it)
            }
        }
    }

    fun doInputOver(isDoneAction: Boolean = true) {
        Log.d("AAA","doInputOver")
        // The text is read and trimmed before the field is cleared. For example, "  red  " becomes
        // "red", while whitespace-only input becomes empty and nothing is added. Clearing also
        // fires afterTextChanged, which mirrors the empty text into the bean.
        val content = binding.input.text.toString().trim()
        binding.input.setText("")
        binding.root.isSelected = false
        tagBean?.inputingContent = ""
        // At the group's limit the text is dropped, and the toast shows only for explicit done
        // actions.
        if (content.isNotEmpty()) {
            if (!checkMaxSelect()) {
                iTagView?.onInputAdd(content, this)
            } else {
                if (isDoneAction) {
                    showToast(
                        AppUtil.context.getString(
                        R.string.Bounty_editer3_210, groupBean?.max.toString()))
                }
            }
        }
        binding.valueTxt.alpha = 1f
        if (isDoneAction) {
            // If this moves focus off the input, the focus listener calls doInputOver(false)
            // again, which finds the field already empty and only repeats the reset.
            binding.valueTxt.requestFocus()
            KeyboardUtils.hideSoftInput(binding.input)
        }
        binding.input.visibility = View.GONE
    }


    override fun onKeyBoardChange(isShow: Boolean) {
        super.onKeyBoardChange(isShow)
        // Closing the keyboard while the field is open ends editing in the same quiet way as
        // losing focus.
        if (!isShow) {
            if (binding.input.getVisibility() == View.VISIBLE) {
                doInputOver(false)
            }
        }
    }
}
