package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Swaps between the soft keyboard and an attached input panel (e.g. an emoji or extension panel)
 * that takes the keyboard's place at the keyboard's height.
 */
class InputAwareLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : KeyboardAwareLinearLayout(context, attrs, defStyle) {

    /** The attached panel now shown, or null while none is. */
    var currentInput: View? = null
        private set

    private var afterKeyboardClose: Runnable? = null

    /** Closes the keyboard (if open) and shows input in its place. */
    fun show(imeTarget: EditText, input: View) {
        if (isKeyboardOpen()) {
            hideSoftkey(imeTarget) { showInput(input) }
        } else {
            showInput(input)
        }
    }

    private fun showInput(input: View) {
        if (currentInput != null && currentInput !== input) {
            currentInput?.visibility = View.GONE
        }
        input.layoutParams = input.layoutParams?.apply { height = keyboardHeight }
        input.visibility = View.VISIBLE
        currentInput = input
    }

    fun hideAttachedInput(immediate: Boolean) {
        currentInput?.visibility = View.GONE
        currentInput = null
    }

    /** Hides whatever input is up: the keyboard if open, else the attached panel. */
    fun hideCurrentInput(imeTarget: EditText) {
        if (isKeyboardOpen()) {
            hideSoftkey(imeTarget, null)
        } else {
            hideAttachedInput(false)
        }
    }

    fun isInputOpen(): Boolean = isKeyboardOpen() || currentInput?.visibility == View.VISIBLE

    fun showSoftkey(imeTarget: EditText) {
        imeTarget.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(imeTarget, 0)
    }

    /** Hides the keyboard; runAfterClose runs once it has closed (at once if it was not open). */
    fun hideSoftkey(imeTarget: EditText, runAfterClose: Runnable?) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(imeTarget.windowToken, 0)
        if (isKeyboardOpen()) {
            afterKeyboardClose = runAfterClose
        } else {
            runAfterClose?.run()
        }
    }

    override fun onKeyboardOpen() {
        // The keyboard replaces the attached panel.
        hideAttachedInput(true)
        super.onKeyboardOpen()
    }

    override fun onKeyboardClose() {
        super.onKeyboardClose()
        afterKeyboardClose?.let {
            afterKeyboardClose = null
            it.run()
        }
    }
}
