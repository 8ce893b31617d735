/*
 * Keeps non-digit keyboard input and context-menu pastes out of the field. onCreateInputConnection
 * wraps the keyboard's connection so that commitText passes on digit-only text and commits an
 * empty string for anything else. onTextContextMenuItem consumes the paste items before the base
 * class can act on them. Every constructor calls initAttributes and init in the same order.
 */
package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

import androidx.appcompat.widget.AppCompatEditText

import com.allarel.dawn.aigc.base.utils.Logger

class NoPasteEditText: androidx.appcompat.widget.AppCompatEditText {


    companion object{
        private const val TAG = "NoPasteEditText"
    }



    constructor(context: Context) : super(context) {
        init()
    }

    private fun initAttributes(attrs: AttributeSet?) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?,
                defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(attrs)
        init()
    }

    private fun init() {

    }


    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        val ic = super.onCreateInputConnection(outAttrs)
        // The wrapper overrides only commitText, so every other input method call goes to the
        // connection created by the base class unchanged.
        return object: InputConnectionWrapper(ic, true) {
            // Only digit-only text is committed; anything else is replaced by an empty string
            override fun commitText(text: CharSequence, newCursorPosition: Int): Boolean {
                Logger.d(TAG,"commitText()   text = $text")
                // TextUtils.isDigitsOnly returns true for empty text, so "" and "42" are committed
                // as given, while "4a" becomes an empty commit and the field is left as it was.
                if(!TextUtils.isDigitsOnly(text))
                    return super.commitText("",newCursorPosition)
                return super.commitText(text,newCursorPosition)
            }

        }
    }

    // Paste actions from the context menu are consumed without inserting text
    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
            Logger.d(TAG, "onTextContextMenuItem()   paste ignored")
            // Returning true tells the framework that the item was handled, so the base class
            // never reaches its own paste code. Other ids, such as cut or copy, fall through to
            // super below.
            return true
        }
        return super.onTextContextMenuItem(id)
    }


}
