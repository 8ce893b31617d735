/*
 * Wraps an EditText and an expand icon in a RelativeLayout whose look and character limit come
 * from the InputExpandView XML attributes. The constructor inflates the layout, applies the
 * attributes, and installs a length filter plus a TextWatcher that shows a toast and trims text
 * past maxInput. It then wires taps. Tapping the icon hands the same EditText and limit to
 * InputExpandDialog. The enabled flag carries the error state: checkValid and setRed(true) clear
 * it, and every text change sets it again.
 */
package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToastCenter

/**
 *
 * 文本输入框（可展开 Dialog 编辑）
 *
 */
class InputExpandEditView : RelativeLayout, IValidCheck {
    lateinit var editView: EditText
    lateinit var expandView: View
    /**
     * Limit shared by the filter, the watcher, the toast and the dialog; the constructor replaces
     * this default from the attributes.
     */
    var maxInput = 1200

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // Default style attribute and resource are 0, so values come only from the XML attributes
        // and the theme. The array is recycled near the end of the constructor and must not be
        // read after that.
        val ta: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.InputExpandView,
            0, 0
        )
        LayoutInflater.from(getContext()).inflate(R.layout.layout_input_with_expand, this, true)
        editView = findViewById(R.id.inputEdit)
        expandView = findViewById(R.id.expand)
        val drawable = ta.getDrawable(R.styleable.InputExpandView_inputExpand_bg)
        if (drawable != null) {
            background = drawable
        } else {
            setBackgroundResource(R.drawable.commom_input_bg_selector)
        }

        // With autoMaxInputNum the XML value, or 1200 when it is absent, goes through
        // GaiLanguageUtils.getMaxLen; otherwise it is used as is.
        val autoMaxInputNum = ta.getBoolean(R.styleable.InputExpandView_inputExpand_autoMaxInputNum,false)
        val maxInputSource = ta.getInt(R.styleable.InputExpandView_inputExpand_maxInputNum,1200)
        maxInput = if(autoMaxInputNum){
            GaiLanguageUtils.getMaxLen(maxInputSource)
        }else{
            maxInputSource
        }
        // -1 marks an absent size; getDimension returns pixels, hence COMPLEX_UNIT_PX.
        val textSize = ta.getDimension(R.styleable.InputExpandView_inputExpand_editSize, -1f)
        if (textSize > 0) {
            editView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        // -1 is itself a valid colour (opaque white), so hasValue, not the default, decides
        // whether a colour is applied.
        val textColor = ta.getColor(R.styleable.InputExpandView_inputExpand_editColor, -1)
        if (ta.hasValue(R.styleable.InputExpandView_inputExpand_editColor)) {
            editView.setTextColor(textColor)
        }
        val textHintColor = ta.getColor(R.styleable.InputExpandView_inputExpand_editHintColor, -1)
        if (ta.hasValue(R.styleable.InputExpandView_inputExpand_editHintColor)) {
            editView.setHintTextColor(textHintColor)
        }
        val hint = ta.getString(R.styleable.InputExpandView_inputExpand_editHint)
        if (!hint.isNullOrEmpty()) {
            editView.setHint(hint)
        }
        val lineSpace= ta.getFloat(R.styleable.InputExpandView_inputExpand_lineSpacingMultiplier,1.2f)
        val lineSpaceExtra= ta.getDimension(R.styleable.InputExpandView_inputExpand_lineSpacingExtra,0f)
        editView.setLineSpacing(lineSpaceExtra,lineSpace)
        // Only a positive margin is applied, and only when the icon's params are RelativeLayout
        // params, which carry topMargin.
        val topMargin = ta.getDimension(R.styleable.InputExpandView_inputExpand_expand_icon_top_margin,0f)
        if(topMargin>0){
            val params = expandView!!.layoutParams
            if(params!=null&&params is LayoutParams){
                params.topMargin = topMargin.toInt()
                expandView!!.layoutParams = params
            }
        }
        val editHeightSource = ta.getDimension(R.styleable.InputExpandView_inputExpand_editHeight,0f)
        if(editHeightSource>0){
            val params = editView!!.layoutParams
            if(params!=null){
                params.height = editHeightSource.toInt()
                editView.layoutParams = params
            }
        }

        // The filter lets through maxInput + 1 characters, one over the limit, so afterTextChanged
        // can see the overflow, show the toast and trim. A longer paste is first cut to maxInput +
        // 1 by the filter.
        val inputFilters = arrayOfNulls<InputFilter>(1)
        inputFilters[0] = InputFilter.LengthFilter(maxInput + 1)
        editView.filters = inputFilters
        editView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any edit clears the error state set by checkValid or setRed(true).
                this@InputExpandEditView.isEnabled = true
                if (s == null) return
                try {
                    resetTipLayout(s.length)
                    if (s.length > maxInput) {
                        // Example with maxInput 5: a sixth character typed at cursor 3 keeps
                        // selectionEnd 3 and deletes range 2..3, which is the new character. With
                        // the cursor at 0, 0 < 1, so the last character is removed instead.
                        val selectionEnd = editView.selectionEnd.let { if (it < s.length - maxInput) s.length else it }
                        // Removes the overflow from just before the cursor, or from the end when the
                        // cursor is too near the start. The delete re-enters
                        // afterTextChanged with a length equal to maxInput, so no second toast
                        // appears.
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
        resetTipLayout(0)
        ta.recycle()
        expandView.doubleClick {
            doExpand()
        }
        this.doubleClick {
            if(!editView.isFocused) editView.requestFocusFromTouch()
        }
        this.isEnabled = true
    }

    /**
     * The context is cast to FragmentActivity, so the cast throws if the view lives elsewhere. The
     * dialog receives the EditText itself and the current limit.
     */
    private fun doExpand(){
        val dialog = InputExpandDialog(editView,maxInput)
        dialog.showSafe((this.context as FragmentActivity).supportFragmentManager,"InputExpandDialog")
    }

    /**
     * Toasts only when the length exceeds maxInput; exactly maxInput shows nothing.
     */
    private fun resetTipLayout(curTxtLength: Int) {
        if (curTxtLength > maxInput) {
            showToastCenter(context.getString(R.string.GAIInfra_MaxLengthTextField_textField,maxInput.toString()))
        }
    }

    /**
     * Valid means non-empty text. An empty field also disables the view as its error state, which
     * the next edit undoes.
     */
    override fun checkValid(): Boolean{
        if(editView!=null&&editView.text !=null&& !editView.text.isNullOrEmpty()) return true
        this.isEnabled = false
        return false
    }

    /**
     * isRed true disables the view and false enables it; this is the same flag checkValid and the
     * watcher set.
     */
    fun setRed(isRed: Boolean){
        isEnabled = !isRed
    }
}
