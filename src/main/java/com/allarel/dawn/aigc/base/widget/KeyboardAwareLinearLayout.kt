/*
 * Detects the soft keyboard from the IME insets on each inset pass and keeps the last keyboard
 * height for panels that take its place. Shown or hidden callbacks fire only when the open state
 * flips. Subclasses that override onKeyboardOpen or onKeyboardClose must call super, or the
 * listeners stop being notified.
 */
package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.LinearLayout
import androidx.core.view.WindowInsetsCompat

/**
 * LinearLayout that follows the soft keyboard through the window insets it receives, remembers
 * the last keyboard height and tells listeners when the keyboard opens or closes.
 */
open class KeyboardAwareLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Sets ignore duplicates, so a listener added twice is notified once.
     */
    private val shownListeners = mutableSetOf<OnKeyboardShownListener>()
    private val hiddenListeners = mutableSetOf<OnKeyboardHiddenListener>()
    private var keyboardOpen = false

    /** Last seen keyboard height in px; before the keyboard has shown once, a third of the screen. */
    var keyboardHeight: Int = resources.displayMetrics.heightPixels / 3
        private set

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val compat = WindowInsetsCompat.toWindowInsetsCompat(insets, this)
        val imeBottom = compat.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val navBottom = compat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        // An IME reported visible with a zero bottom inset counts as closed.
        val open = compat.isVisible(WindowInsetsCompat.Type.ime()) && imeBottom > 0
        if (open) {
            // Subtracts the navigation bar, with a floor of half the IME inset: IME 900 and nav
            // 120 gives 780, while IME 900 and nav 600 gives 450.
            keyboardHeight = (imeBottom - navBottom).coerceAtLeast(imeBottom / 2)
        }
        // Repeated passes in the same state fire nothing.
        if (open != keyboardOpen) {
            keyboardOpen = open
            if (open) onKeyboardOpen() else onKeyboardClose()
        }
        // The insets are passed on unchanged to LinearLayout's own handling.
        return super.onApplyWindowInsets(insets)
    }

    protected open fun onKeyboardOpen() {
        // Iterates over a copy, so a listener may remove itself during its callback.
        shownListeners.toList().forEach { it.onKeyboardShown() }
    }

    protected open fun onKeyboardClose() {
        hiddenListeners.toList().forEach { it.onKeyboardHidden() }
    }

    fun isKeyboardOpen(): Boolean = keyboardOpen

    fun addOnKeyboardShownListener(listener: OnKeyboardShownListener) {
        shownListeners.add(listener)
    }

    fun removeOnKeyboardShownListener(listener: OnKeyboardShownListener) {
        shownListeners.remove(listener)
    }

    fun addOnKeyboardHiddenListener(listener: OnKeyboardHiddenListener) {
        hiddenListeners.add(listener)
    }

    fun removeOnKeyboardHiddenListener(listener: OnKeyboardHiddenListener) {
        hiddenListeners.remove(listener)
    }

    interface OnKeyboardShownListener {
        fun onKeyboardShown()
    }

    interface OnKeyboardHiddenListener {
        fun onKeyboardHidden()
    }
}
