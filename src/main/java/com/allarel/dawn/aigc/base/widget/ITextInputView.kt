/*
 * Contract for an input exposing its text, a red toggle and its view.
 */
package com.allarel.dawn.aigc.base.widget

import android.view.View

interface ITextInputView {
    fun getText(): String?
    fun setRed(isRed: Boolean)
    val view: View
}
