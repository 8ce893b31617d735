/*
 * A FrameLayout that watches the bottom of the content area's visible frame to tell when the soft
 * keyboard opens or closes, and shifts its first child up so the focused editor stays above the
 * keyboard. A global layout listener compares each frame with the last one. On a rise of more than
 * 100 px it records the keyboard height, notifies registered listeners, hooks focus listeners onto
 * every EditText in the child, and translates the child toward the focused editor. Any other
 * change reports a hide and clears the translation, and a touch-down on the layout itself hides
 * the keyboard.
 */
package com.allarel.dawn.aigc.base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.view.children
import kotlin.math.min

class CustomKeyBordFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) :
    FrameLayout(context, attrs) {
    /**
     * Visible frame at the last detected change; the first global layout only stores it as the
     * baseline.
     */
    var lastRect: Rect? = null
    var chidView: View? = null
    /**
     * Last keyboard height in pixels, which is also passed to listeners on hide.
     */
    var keyboardHeight = 0
    var isKeyBordShow = false
    var fobidenSetEditTouch = false
    /**
     * -1 means not yet read; the first global layout copies the child's bottom padding once.
     */
    var childPaddingBottom = -1

    /**
     * Maps an editor to the view that should be brought into view instead when it gains focus;
     * entries come from callers.
     */
    val viewMaps = mutableMapOf<View, View>()
    var waitScrollView: View? = null

    val keyBoardListeners = mutableListOf<KeyBoardChangeListener>()

    interface KeyBoardChangeListener {
        fun onKeyBoardChange(show: Boolean, height: Int)
    }

    /**
     * The listener methods share the view's lock, so notifyKeyBoardChange calls every listener
     * while holding it.
     */
    @Synchronized
    fun addKeyBoardChangeListener(listener: KeyBoardChangeListener) {
        keyBoardListeners.add(listener)
    }

    @Synchronized
    fun removeKeyBoardChangeListener(listener: KeyBoardChangeListener) {
        keyBoardListeners.remove(listener)
    }

    init {
        setOnTouchListener { v, event ->
            try {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // 隐藏键盘
                    val imm =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(v.windowToken, 0)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Returning false leaves the touch to normal handling after the keyboard is hidden.
            return@setOnTouchListener false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initCheckEdit(view: View?) {
        if (view == null) return
        if (view is EditText) {
            Log.d(TAG, "initCheckEdit edit=$view")
            // An editor that already has a focus listener keeps it and is not scrolled to on
            // focus.
            if (view.onFocusChangeListener == null) {
                view.setOnFocusChangeListener { v, hasFocus ->
                    // 获取焦点时滚动到该编辑组件
                    if (hasFocus) {
                        scrollToView(v)
                    }
                }
            }
        } else if (view is ViewGroup) {
            view.children.forEach {
                initCheckEdit(it)
            }
        }
    }

    /**
     * Depth-first search for the first focused EditText, returned already mapped through
     * getRealScrollView.
     */
    private fun getFocusView(view: View?): View? {
        if (view == null) return null
        if (view is EditText) {
            if (view.isFocused) {
                return getRealScrollView(view)
            }
        } else if (view is ViewGroup) {
            view.children.forEach {
                val targetView = getFocusView(it)
                if (targetView != null) return targetView
            }
        }
        return null
    }

    /**
     * 获取真正取值跳转的view
     * 1、如果当前编辑组件在绑定map中，则返回绑定的值
     * 2、如果父布局是InputNumEdit或InputExpandEditView，则返回父布局
     * 3、否则返回自身
     */
    private fun getRealScrollView(view: View): View {
        val realView = viewMaps[view]
        if (realView != null) return realView
        if (view is EditText) {
            val parent = view.parent
            if (parent is InputNumEdit || parent is InputExpandEditView) {
                return parent as View
            }
        }
        return view
    }

    private fun initView() {
        chidView = getChildAt(0)
        initCheckEdit(chidView)
    }

    private fun realScrollToView(view: View) {
        val loc = IntArray(2)
        view.getLocationInWindow(loc)
        val frame = Rect()
        getRootWindowVisibleDisplayFrame(frame)
        val viewTop = loc[1] // view在窗口中的位置
        val scrollLoc = IntArray(2)
        this@CustomKeyBordFrameLayout.getLocationInWindow(scrollLoc)
        val scrollTop = scrollLoc[1] // scrollView的位置
        // For example, with the layout at y 100, a view at y 1000 of height 200 and a frame bottom
        // of 1100: topOffset is -890 and scrollOffset is -120. The child moves up by min(890, 120)
        // = 120, so the view's bottom sits 20 px above the frame. The move is never larger than
        // what would bring the view's top to 10 px below the layout's top.
        val topOffset = scrollTop + 10 - viewTop
        val scrollOffset = frame.bottom - 20 - (loc[1] + view.height)
        Log.d(
            TAG,
            "scrollToView scrollOffset=$scrollOffset,topOffset=$topOffset," + "viewTop=${viewTop},scrollTop=${scrollTop},frame=${frame},height=${view.height},view=$view"
        )
        waitScrollView = null
        if (scrollOffset < 0) {
            // 平移scrollTo
            val scrollOffset1 = min(-topOffset, -scrollOffset)
            chidView?.translationY = (chidView?.translationY ?: 0f) - scrollOffset1.toFloat()
        }
    }

    /**
     * Until the keyboard is known to be shown, the target is only stored; realScrollToView clears
     * it.
     */
    private fun scrollToView(view: View) {
        val realView = getRealScrollView(view)
        if (isKeyBordShow) {
            realScrollToView(realView)
        } else {
            // 需要延时获取
            waitScrollView = realView
        }
    }

    private val globalListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (childPaddingBottom < 0) {
                childPaddingBottom = chidView?.paddingBottom ?: 0
            }
            if (chidView == null) {
                initView()
            }
            // height 布局的高度
            val height = height
            // The layout needs a child by its first global layout, since this log dereferences
            // chidView with !!.
            Log.d(TAG, "onGlobalLayout height=$height,childHeight=${chidView!!.height}")
            // 获取当前根视图在屏幕上显示的大小
            val r = Rect()
            getRootWindowVisibleDisplayFrame(r)
            if (lastRect == null) {
                lastRect = r
            } else if (lastRect!!.bottom != r.bottom) {
                val offset = r.bottom - lastRect!!.bottom
                Log.d(TAG, "onKeybordShow offset=" + offset + ",child = " + chidView + " ，height=" + height)
                val child = chidView
                // The show or hide decision runs as a message posted on the child, after the
                // current layout pass.
                child?.post {
                    // This is recomputed when the posted block runs, because an earlier posted
                    // block may have replaced lastRect.
                    val offset = r.bottom - lastRect!!.bottom
                    // A bottom rising by more than 100px is a shown keyboard of that height, e.g.
                    // 1800 to 1100 gives 700, or a taller one when it was already shown; any other
                    // change counts as hidden.
                    if (offset < -100) {
                        // A 700 px keyboard whose bottom rises another 150 becomes 850.
                        keyboardHeight = if (isKeyBordShow) keyboardHeight - offset else -offset
                        notifyKeyBoardChange(true, keyboardHeight)
                        isKeyBordShow = true

                        // 重新初始化可跳转控件
                        reInitCheckEdit()

                        Log.d(TAG, "onKeybordShow offset=" + offset + " ")
                        lastRect = r
                        // 跳转
                        val focusView = getFocusView(this@CustomKeyBordFrameLayout)
                        focusView?.post {
                            realScrollToView(focusView)
                        }
                    } else {
                        // 有键盘收回
                        if (this@CustomKeyBordFrameLayout.isKeyBordShow) {
                            // Listeners hear a hide only after a show was reported, and they get
                            // the last height.
                            notifyKeyBoardChange(false, keyboardHeight)
                        }
                        isKeyBordShow = false
                        lastRect = r
                        // Undoes every shift made by realScrollToView.
                        child.translationY = 0f
                    }
                }
            }

            Log.d(TAG, "onGlobalLayout rect= $r ")
        }
    }

    @Synchronized
    fun notifyKeyBoardChange(show: Boolean, height: Int) {
        keyBoardListeners.forEach {
            it.onKeyBoardChange(show, height)
        }
    }

    /**
     * Walks up to the parent with id android.R.id.content, or to the topmost View ancestor if
     * there is none, and reads that view's visible window frame.
     */
    fun getRootWindowVisibleDisplayFrame(outRect: Rect) {
        var target: View = this
        while (true) {
            if (target.parent == null || target.parent !is View) {
                break
            }
            if ((target.parent as View).id == android.R.id.content) {
                target = target.parent as View
                break
            }
            target = target.parent as View
        }
        target.getWindowVisibleDisplayFrame(outRect)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps repeated attaches from registering the listener twice.
        viewTreeObserver?.removeOnGlobalLayoutListener(globalListener)
        viewTreeObserver?.addOnGlobalLayoutListener(globalListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver?.removeOnGlobalLayoutListener(globalListener)
        super.onDetachedFromWindow()
    }

    @Synchronized
    fun destory() {
        keyBoardListeners.clear()
    }

    companion object {
        const val TAG = "CustomKeyBordNestScrollView"
    }

    /**
     * Runs on every keyboard show, so editors added since the last pass also get the focus hook.
     */
    fun reInitCheckEdit() {
        initCheckEdit(chidView)
    }

    init {
        viewTreeObserver?.addOnGlobalLayoutListener(globalListener)
    }
}
