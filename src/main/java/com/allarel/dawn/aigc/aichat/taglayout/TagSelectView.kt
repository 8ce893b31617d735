/*
 * Shows a pick-one tag: tapping the row opens a list popup of the bean's item contents. When the
 * bean allows it, the list also has a free-input entry that swaps the value text for an inline
 * edit field. bindBean rebuilds the list and applies any flagged item. A list pick or finished
 * input (Enter, IME send or done, focus loss, keyboard hide) is stored in curSelectContent and
 * tagBean.content, and it updates the selected state. getSelectTxt reports the choice only while
 * the tag is selected.
 */
package com.allarel.dawn.aigc.aichat.taglayout

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.allarel.dawn.aigc.aichat.databinding.AiChatbotLayoutTagViewSelectBinding
import com.allarel.dawn.aigc.aichat.taglayout.bean.TagBean
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.pop.PopUtils
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.setMaxInput

class TagSelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseTagView(context, attrs) {

    private val binding: AiChatbotLayoutTagViewSelectBinding

    /**
     * Resolved once at construction. It serves both as the popup label for free input and as the
     * value that picks are compared against, so a picked string equal to it opens the input field.
     */
    public val USR_INPUT_STR: String = R.string.Bounty_Editquestion_Personalized_210.getString()

    init {
        LayoutInflater.from(context)
            .inflate(com.allarel.dawn.aigc.aichat.R.layout.ai_chatbot_layout_tag_view_select, this, true)
        binding = AiChatbotLayoutTagViewSelectBinding.bind(
            findViewById(
                com.allarel.dawn.aigc.aichat.R.id.root
            )
        )
        // The arrow is hidden while the inline input is shown, so taps during input do not reopen
        // the list.
        binding.root.doubleClick {
            if (iTagView?.checkClickAble() != false) {
                if (binding.arrawBtn.isVisible) {
                    showSelector()
                }
            }
        }
        binding.input.setMaxInput(GaiLanguageUtils.getMaxLen(20))
        binding.input.setOnKeyListener { view, keyCode, event ->
            Log.d(TAG, " setOnKeyListener event=" + event)
            // Only a key-down Enter commits and is consumed; the matching key-up and all other
            // keys pass through.
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    doInputOver()
                    return@setOnKeyListener true
                }
            }
            false
        }

        binding.input.setOnFocusChangeListener { v, hasFocus ->
            Log.d(TAG, "setOnFocusChangeListener hasFocus=" + hasFocus)
            // Losing focus commits the typed text but leaves focus and the keyboard as they are.
            if (!hasFocus) {
                doInputOver(false)
            }
        }

        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Keeps the bean's in-progress text in step with the field; doInputOver resets it
                // to empty.
                tagBean?.apply {
                    inputingContent = s.toString()
                }
            }

        })
        binding.input.setOnEditorActionListener(object : TextView.OnEditorActionListener {


            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                Log.d(TAG, "setOnEditorActionListener event=" + event + ",actionId=" + actionId)
                var ret = false
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                    actionId == EditorInfo.IME_ACTION_DONE
                    || ((event != null && event.action == KeyEvent.ACTION_DOWN &&
                            event.keyCode == KeyEvent.KEYCODE_ENTER))
                ) {
                    doInputOver()
                    ret = true
                }
                return ret
            }

        })


    }

    private fun changeArraw(isUp: Boolean) {
        // The arrow rests pointing up. showSelector turns it down while the list is shown, and the
        // first callback passed to showListPop turns it back up.
        if (isUp) {
            binding.arrawBtn.setImageResource(com.allarel.dawn.aigc.aichat.R.drawable.ai_chatbot_arraw_up_selector)
        } else {
            binding.arrawBtn.setImageResource(com.allarel.dawn.aigc.aichat.R.drawable.ai_chatbot_arraw_down_selector)
        }

    }

    /**
     * The last committed choice, shown in valueTxt and copied into tagBean.content.
     */
    var curSelectContent: String? = ""
    var selectStrs = mutableListOf<String>()


    private fun showSelector() {
        // With no items, no list opens, even when free input is allowed.
        if (selectStrs.isNullOrEmpty()) return
        // Works on a copy so the free-input entry is never added to selectStrs itself.
        val showSelectStr = mutableListOf<String>()
        showSelectStr.addAll(selectStrs)
        if (tagBean?.canUsrInput == true) {
            showSelectStr.add(USR_INPUT_STR)
        }

        changeArraw(false)
        val context = context
        // Keyboard visibility is checked only for an Activity context; any other context counts as
        // keyboard hidden.
        val isKeybordShow = if (context is Activity) {
            KeyboardUtils.isSoftInputVisible(context)
        } else false
        Logger.d(TAG, "showSelector, isKeybordShow=" + isKeybordShow + ",context=" + context)

        fun show() {
            PopUtils.showListPop(binding.root, showSelectStr, curSelectContent, {
                changeArraw(true)
            }) {
                if (it == USR_INPUT_STR) {
                    // isInvisible keeps the space of the value and the arrow, so the row does not
                    // change size when the input appears.
                    binding.valueTxt.isInvisible = true
                    binding.arrawBtn.isInvisible = true
                    binding.input.isVisible = true
                    binding.root.isSelected = true
                    binding.input.postDelayed({
                        binding.input.requestFocus()
                        KeyboardUtils.showSoftInput(binding.input)
                    }, 100)

                } else {
                    curSelectContent = it
                    binding.valueTxt.text = curSelectContent
                    tagBean?.content = curSelectContent
                    onBtnSelect(true)
                }
            }
        }
        // If the keyboard is up, it is hidden first and the list opens 800 ms later.
        if (isKeybordShow) {
            KeyboardUtils.hideSoftInput(binding.root)
            binding.root.postDelayed({
                show()
            }, 800)
        } else {
            show()
        }
    }


    override fun bindBean(tagBean: TagBean, group: TagBean?, iTagView: ITagView) {
        super.bindBean(tagBean, group, iTagView)
        // Cleared so that repeated binds do not pile up items.
        selectStrs.clear()
        var selectItem: String? = null
        // Empty contents are left out of the list. If several items are flagged select, the last
        // one wins, and a flagged empty item leaves the itemKey placeholder showing.
        tagBean.items?.forEach {
            if (!it.content.isNullOrEmpty()) {
                selectStrs.add(it.content ?: "")
            }
            if (it.select) {
                selectItem = it.content ?: ""
            }
        }



        // For example, with items A and B and B flagged, valueTxt shows B, content becomes B and
        // the tag is selected. With no item flagged, itemKey is shown and the selection is not
        // touched.
        if (selectItem.isNullOrEmpty()) {
            binding.valueTxt.text = tagBean.itemKey
        } else {
            binding.valueTxt.text = selectItem
            curSelectContent = selectItem
            tagBean.content = curSelectContent
            onBtnSelect(true)
        }
        iTagView.apply {
            if (customTxtSize > 0) {
                binding.valueTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, customTxtSize)
                binding.input.setTextSize(TypedValue.COMPLEX_UNIT_DIP, customTxtSize)
            }

        }
    }

    /**
     * Commits the inline input: trimmed text, if non-empty, replaces the current choice, while
     * blank input keeps the previous one. The field is cleared and hidden, and the value and arrow
     * come back. Only isDoneAction true moves focus to valueTxt and hides the keyboard; the
     * focus-loss and keyboard-hide paths pass false. The tag ends up selected only if a choice
     * exists, so blank input with no earlier pick leaves it unselected.
     */
    fun doInputOver(isDoneAction: Boolean = true) {
        Log.d(TAG, "doInputOver,this.isSelected=" + this.isSelected)
        val str = binding.input.text.toString().trim()
        binding.input.setText("")
        tagBean?.inputingContent = ""

        if (str.length > 0) {
            binding.valueTxt.text = str
            curSelectContent = str
            tagBean?.content = curSelectContent
        }
        // Undoes the forced root selection set when the input was opened; onBtnSelect below then
        // sets the final state.
        binding.root.isSelected = this.isSelected
        binding.valueTxt.isVisible = true
        binding.input.isGone = true
        binding.arrawBtn.isVisible = true
        if (isDoneAction) {
            binding.valueTxt.requestFocus()
            KeyboardUtils.hideSoftInput(binding.input)
        }
        onBtnSelect(!curSelectContent.isNullOrEmpty())
    }

    override fun onKeyBoardChange(isShow: Boolean) {
        super.onKeyBoardChange(isShow)

        // A keyboard that closes while the user is typing commits the text, the same way focus
        // loss does.
        if (!isShow) {
            if (binding.input.isVisible) {
                doInputOver(false)
            }
        }
    }

    override fun getSelectTxt(): String? {
        // For example, a curSelectContent of "B" on an unselected tag still returns an empty
        // string.
        return when (isSelected) {
            true -> {
                curSelectContent
            }

            else -> ""
        }
    }

    override fun onBtnSelect(isSelect: Boolean) {
        // Keeps this view, the root, the value text and the arrow in the same selected state.
        super.onBtnSelect(isSelect)
        isSelected = isSelect
        binding.root.isSelected = isSelect
        binding.valueTxt.isSelected = isSelect
        binding.arrawBtn.isSelected = isSelect
    }


}
