/*
 * Runs a chat start card. It stays invisible until its first layout gives it a bottom margin
 * scaled to the screen height, and then it fades in. Text changes enable the send button, and a
 * guarded click passes the edit text to the caller's block. Layout listeners on the tag scroll
 * view and on the parent recompute the edit box's max height when their size or bottom padding
 * changes. onInputShow swaps the bottom margin for keyboard state and triggers the same recompute,
 * while focus and keyboard requests are posted with 10 ms delays.
 */
package com.allarel.dawn.aigc.aichat.card

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.blurview.BlurView
import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.taglayout.AutoHeightScrollView
import com.allarel.dawn.aigc.aichat.taglayout.TagLayout
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils
import com.allarel.dawn.aigc.base.utilcode.util.ScreenUtils
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.dp
import com.allarel.dawn.aigc.base.widget.CustomEdit

/**
 * blurParent, when given, is the view the blur samples. block receives the clicked send view and
 * the current edit text.
 */
class StartCard(val blurParent: View?, val rootView: View, block: (View, String) -> Unit) {
    var blurView: BlurView? = null
    var helpView: View? = null
    var editText: CustomEdit? = null
    var tagLayout: TagLayout? = null
    var tagLayoutScroll: AutoHeightScrollView? = null
    var sendBtn: View? = null
    /**
     * Last seen scroll height, parent padding and parent height, so listeners recompute only on a
     * change.
     */
    var preScrollHeight = 0
    var prePadding = 0
    /**
     * Holds the last value passed to onInputShow.
     */
    var isKeyBordShow = false
    var prePHeight = 0

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Waits until the card has a width and ConstraintLayout params, then removes
                // itself so the margin is set once.
                if (rootView.width > 0) {
                    val layoutParams = rootView.layoutParams as? ConstraintLayout.LayoutParams
                    if (layoutParams != null) {
                        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Scale the 150dp margin of an 812dp-high layout to the actual screen height
                        layoutParams.bottomMargin = ((ScreenUtils.getScreenHeight().toFloat() * (150f.dp.toFloat())) / (812f.dp.toFloat())).toInt()
                        // For example, a 1624 px screen at density 2 gives 1624 * 300 / 1624 = 300
                        // px.
                        rootView.layoutParams = layoutParams
                        // Alpha returns to 1 only after the new margin is applied, so the card is
                        // never seen at its first position.
                        rootView.post {
                            rootView.alpha = 1f
                        }
                    }
                }
            }
        })
        rootView.alpha = 0f

        this.blurView = rootView.findViewById(R.id.blurView)
        this.helpView = rootView.findViewById(R.id.helpView)
        this.editText = rootView.findViewById(R.id.inputEdit)
        this.tagLayout = rootView.findViewById(R.id.tagLayout)
        this.tagLayoutScroll = rootView.findViewById(R.id.tagLayoutScroll)
        this.sendBtn = rootView.findViewById(R.id.send)
        tagLayoutScroll?.let { scrollView ->
            scrollView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Height is compared with the cached value because global layout fires on
                    // every pass.
                    if (scrollView.getHeight() != preScrollHeight) {
                        preScrollHeight = scrollView.getHeight()
                        resetEditMaxHeight()
                    }

                }
            })
        }
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                sendBtn?.let {
                    // Whitespace-only text counts as empty and keeps the button disabled.
                    it.isEnabled = s.toString().trimStart().trimEnd().isNotEmpty()
                }
            }

        })
        // Starts disabled because the watcher has not fired yet.
        sendBtn?.isEnabled = false
        sendBtn?.doubleClick {
            // Checks the trimmed text again, but the untrimmed text is what gets passed on.
            if (editText?.text?.toString()?.trimStart()?.trimEnd()?.isNotEmpty() == true) {
                block(it, editText?.text.toString())
            }
        }

        initBlur()
        val parentView = rootView.parent as? View
        if (parentView != null) {
            parentView.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val rootPHeight = parentView.height
                    val padding = parentView.paddingBottom
                    Log.d("AAA", "on parent change.parentView=$parentView,height=$rootPHeight,padding=$padding")
                    // Recomputes only when the parent's bottom padding or height changed, for
                    // example when insets alter the padding.
                    if (parentView.getPaddingBottom() == prePadding && parentView.height == prePHeight) {
                        return
                    }
                    prePadding = parentView.getPaddingBottom()
                    prePHeight = parentView.height
                    resetEditMaxHeight()
                }
            })
        }

        helpView?.doubleClick {
            // Tapping the help area focuses the edit and opens the keyboard after a short delay.
            it.postDelayed({ requestEditFocus(this) }, 10)
        }
    }

    private fun initBlur() {
        blurView?.setBlurRadius(120f)
        blurParent?.let {
            blurView?.setupWith(it)
        }
        // Clipping to the background outline gives the blur the background's shape.
        blurView?.setOutlineProvider(ViewOutlineProvider.BACKGROUND)
        blurView?.clipToOutline = true
    }

    /**
     * Sets the edit max height to parent height minus parent bottom padding, card height and card
     * bottom margin, plus help view height minus 10dp. For example, 2000 − 0 − 400 − 300 + 200 −
     * 20 = 1480 px. It does nothing until helpView has been laid out with a positive height.
     */
    fun resetEditMaxHeight() {
        val parentView = rootView.parent as? View
        if (parentView == null || editText == null) {
            return
        }

        if (helpView == null || helpView!!.height <= 0) {
            return
        }


        val rootPHeight = parentView.height
        val rootH = rootView.height
        val helpHeight = helpView!!.height
        editText?.let {
            it.maxHeight = rootPHeight - parentView.paddingBottom - rootView.height - ((rootView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                    helpView!!.height - 10f.dp
        }
        val maxHeight = editText?.maxHeight
        val padding = parentView.paddingBottom
        Log.d("AAA", "resetEditMaxHeight.rootPHeight=$rootPHeight,rootH=$rootH,helpHeight=$helpHeight,maxHeight = $maxHeight,padding=$padding")
    }

    fun onInputShow(isShow: Boolean) {
        // Keyboard changes are ignored while the card is hidden.
        if (rootView.getVisibility() != View.VISIBLE) {
            return
        }
        isKeyBordShow = isShow
        Log.d("AAA", "onInputShow.isShow=$isShow")
        val layoutParams = rootView.layoutParams as? ConstraintLayout.LayoutParams
        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = if (isShow) 10f.dp else 150f.dp
        if (layoutParams != null) {
            rootView.layoutParams = layoutParams
        }
        resetEditMaxHeight()
    }

    fun show(keyboardShow: Boolean = true) {
        rootView.visibility = View.VISIBLE
        // The delay lets the visibility change take effect before the keyboard is requested.
        if (keyboardShow) {
            rootView.postDelayed({
                editText?.let {
                    KeyboardUtils.showSoftInput(it)
                }
            }, 10)
        }
    }

    companion object {
        @JvmStatic
        fun requestEditFocus(startCard: StartCard) {
            // Focus is requested first, and the keyboard is shown on a later post once focus has
            // settled.
            startCard.editText?.requestFocus()
            startCard.editText?.let {
                it.postDelayed({ showKeyboard(startCard) }, 10)
            }
        }

        @JvmStatic
        fun showKeyboard(startCard: StartCard) {
            val focus = startCard.editText?.isFocused
            val activity = startCard.rootView.context as? Activity
            val windowFocus = activity?.currentFocus

            Log.d("AAA", "requestFocus.editText=${startCard.editText},focus = $focus,windowfocus = $windowFocus")
            // Throws if the layout had no inputEdit view.
            KeyboardUtils.showSoftInput(startCard.editText!!)
        }
    }
}
