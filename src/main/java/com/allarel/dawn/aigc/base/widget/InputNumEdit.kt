/*
 * Builds a RelativeLayout input box from an EditText, a current/max character counter and an
 * optional clear button, all configured from the InputNumView XML attributes in init. The
 * attributes pick the single-line or multi-line layout, a fixed edit height, colours, hint and the
 * limit. A length filter and a TextWatcher keep the text at maxInput and pass every length to
 * resetTipLayout, which updates the counter and toasts on overflow. A touch listener lets a
 * scrollable field scroll inside scrolling ancestors. The enabled flag carries the error state set
 * by checkValid and setRed.
 */
package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.utilcode.util.SizeUtils
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.showToastCenter

/**
 *
 * 包含 字数提示 的 文本输入组件
 *
 */
class InputNumEdit @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs), IValidCheck {
    lateinit var editView: EditText
    var inputTipLayout: View? = null
    lateinit var curInputTipView: TextView
    lateinit var maxInputTipView: TextView
    var deleteView: View? = null
    /**
     * Limit for the filter, the counter and the toast; init replaces this default from the
     * attributes.
     */
    var maxInput = 1200

    init {
        val ta: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.InputNumView,
            0, 0
        )
        // The layout must be chosen before any findViewById, because every view is taken from
        // whichever layout was inflated.
        val singleLine = ta.getBoolean(R.styleable.InputNumView_inputNum_singleLine, false)
        if(singleLine){
            LayoutInflater.from(context).inflate(R.layout.layout_input_with_num_single_line, this, true)
        }else{
            LayoutInflater.from(context).inflate(R.layout.layout_input_with_num, this, true)
        }

        val showDeleteFunction = ta.getBoolean(R.styleable.InputNumView_inputNum_showDelete, false)
        editView = findViewById(R.id.inputEdit)
        inputTipLayout = findViewById(R.id.inputTipLayout)

        // Fixed height applies only to the multi-line layout. The field gets a fixed pixel height
        // (99 dp by default) and loses its ABOVE rule, and the tip row moves BELOW it instead of
        // being pinned to the parent bottom. Both casts throw if the params are not RelativeLayout
        // params.
        val isFixHeight = ta.getBoolean(R.styleable.InputNumView_inputNum_isFixEditHeight, false)
        if(!singleLine&&isFixHeight){
            val editHeight = ta.getDimension(R.styleable.InputNumView_inputNum_fixEditHeight,SizeUtils.dp2px(99f).toFloat())
            val params = editView.layoutParams as LayoutParams
            params.height = editHeight.toInt()
            params.removeRule(ABOVE)
            editView.layoutParams = params

            inputTipLayout?.let {
                val tipParams = it.layoutParams as LayoutParams
                tipParams.addRule(BELOW, editView.id)
                tipParams.removeRule(ALIGN_PARENT_BOTTOM)
                it.layoutParams = tipParams
            }
        }
        curInputTipView = findViewById(R.id.curInputTip)
        maxInputTipView = findViewById(R.id.maxInputTip)
        deleteView = findViewById(R.id.delete)
        deleteView?.visibility = if (showDeleteFunction) View.VISIBLE else View.GONE
        val drawable = ta.getDrawable(R.styleable.InputNumView_inputNum_bg)
        if (drawable != null) {
            background = drawable
        } else {
            setBackgroundResource(R.drawable.commom_input_bg_selector)
        }

        // With autoMaxInputNum the XML value, or 1200, goes through GaiLanguageUtils.getMaxLen;
        // otherwise it is used directly.
        val autoMaxInputNum = ta.getBoolean(R.styleable.InputNumView_inputNum_autoMaxInputNum,false)
        val maxInputSource = ta.getInt(R.styleable.InputNumView_inputNum_maxInputNum,1200)
        maxInput = if(autoMaxInputNum){
            GaiLanguageUtils.getMaxLen(maxInputSource)
        }else{
            maxInputSource
        }

        val textSize = ta.getDimension(R.styleable.InputNumView_inputNum_editSize, -1f)
        if (textSize > 0) {
            editView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        // -1 is itself a valid colour, so hasValue decides whether a colour is applied.
        val textColor = ta.getColor(R.styleable.InputNumView_inputNum_editColor, -1)
        if (ta.hasValue(R.styleable.InputNumView_inputNum_editColor)) {
            editView.setTextColor(textColor)
        }
        val textHintColor = ta.getColor(R.styleable.InputNumView_inputNum_editHintColor, -1)
        if (ta.hasValue(R.styleable.InputNumView_inputNum_editHintColor)) {
            editView.setHintTextColor(textHintColor)
        }
        val hint = ta.getString(R.styleable.InputNumView_inputNum_editHint)
        if (!hint.isNullOrEmpty()) {
            editView.setHint(hint)
        }

        // One character over the limit is let through so the watcher can detect the overflow,
        // toast and trim; longer pastes are first cut to maxInput + 1.
        val inputFilters = arrayOfNulls<InputFilter>(1)
        inputFilters[0] = InputFilter.LengthFilter(maxInput + 1)
        editView.filters = inputFilters
        // Fixed half of the counter; resetTipLayout writes the current count beside it.
        maxInputTipView.text = "/$maxInput"

        editView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each edit clears the error state set by checkValid or setRed(true).
                this@InputNumEdit.isEnabled = true
                if (s == null) return
                try {
                    resetTipLayout(s.length)
                    if (s.length > maxInput) {
                        // Example with maxInput 10 and an 11th character typed at cursor 4: 4 is
                        // not below 1, so range 3..4 is deleted. With the cursor at 0, the end is
                        // trimmed instead.
                        val selectionEnd = editView.selectionEnd.let { if (it < s.length - maxInput) s.length else it }
                        // Removes the overflow from just before the cursor, or from the end when
                        // the cursor is too near the start. The delete re-enters
                        // afterTextChanged with a length equal to maxInput, so the counter turns
                        // red without a second toast.
                        s.delete(selectionEnd - (s.length - maxInput), selectionEnd)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // While the field can scroll either way, its ancestors are told not to intercept, so drags
        // scroll the text rather than an enclosing scroll view. The hold is released on UP or
        // CANCEL. Returning false leaves normal EditText touch handling in place.
        editView.setOnTouchListener { v, event ->
            if (v.canScrollVertically(-1) || v.canScrollVertically(1)) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            return@setOnTouchListener false
        }
        deleteView?.doubleClick {
            // An empty field is not cleared, so the confirmation dialog only appears when there is
            // text.
            if (editView.text.isEmpty()) {
                return@doubleClick
            }
            DialogUtil.showDialogWithTitle((context as FragmentActivity).supportFragmentManager,
                context.getString(R.string.Creat_Daily_Clear),
                context.getString(R.string.Creat_Daily_Clear_popup1),
                context.getString(R.string.Creat_Daily_Clear_button2),
                context.getString(R.string.Creat_Daily_Clear_button1)) {
                // setText fires the TextWatcher, which resets the counter to 0.
                editView.setText("")
            }
        }
        // Sets the counter to 0 and its colours before any input.
        resetTipLayout(0)
        ta.recycle()
        this.doubleClick {
            if(!editView.isFocused) editView.requestFocusFromTouch()
        }
        this.isEnabled = true
    }

    /**
     * Writes the length into the counter and colours it in three bands. Example with maxInput 10:
     * 0 uses color_666666 for both parts, and 1 to 9 uses color_DCDCDC for the count. 10 uses
     * color_FF213C for both, and 11 also shows the toast before the watcher trims back to 10.
     */
    private fun resetTipLayout(curTxtLength: Int) {
        curInputTipView.text = "$curTxtLength"
        if (curTxtLength == 0) {
            curInputTipView.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_666666))
            maxInputTipView.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_666666))
        } else if (curTxtLength < maxInput) {
            curInputTipView.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_DCDCDC))
            maxInputTipView.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_666666))
        } else {
            curInputTipView.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_FF213C))
            maxInputTipView.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_FF213C))
            if (curTxtLength > maxInput) {
                Log.d("AAAA","showToast")
                showToastCenter(context.getString(R.string.GAIInfra_MaxLengthTextField_textField,maxInput.toString()))
            }
        }
    }

    /**
     * Valid means non-empty text. Otherwise the view is disabled as its error state until the next
     * edit.
     */
    override fun checkValid(): Boolean {
        if(editView!=null&&editView.text !=null&& !editView.text.isNullOrEmpty()) return true
        this.isEnabled = false
        return false
    }

    /**
     * isRed true disables the view and false enables it; it shares this flag with checkValid and
     * the watcher.
     */
    fun setRed(isRed: Boolean){
        isEnabled = !isRed
    }
}
