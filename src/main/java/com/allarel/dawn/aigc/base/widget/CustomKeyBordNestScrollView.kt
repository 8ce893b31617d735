/*
 * Keeps a focused text field visible above the soft keyboard inside a NestedScrollView. The bottom
 * IME inset from applyImeInsets is passed to globalBlock only when it changes, and globalBlock
 * compares it with the previous value in lastRect to decide whether the keyboard appeared, grew or
 * went away. When the keyboard shows, it pads the first child's bottom by the keyboard height,
 * notifies registered KeyBoardChangeListeners and scrolls the focused EditText (or its mapped
 * wrapper) into the visible frame. When it hides, the child's original bottom padding is restored.
 * Focus listeners installed on EditTexts that have none also scroll a field into view when it
 * gains focus while the keyboard is up.
 */
package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.widget.NestedScrollView

import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.applyImeInsets

import kotlin.math.abs

class CustomKeyBordNestScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NestedScrollView(context, attrs) {

    init {
        // Returning false leaves the event to normal scroll handling; a touch down only dismisses
        // the keyboard and asks for focus on the scroll view itself.
        setOnTouchListener { v, event ->
            try {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(v.windowToken, 0)
                    requestFocus()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            false
        }
    }


    companion object {
        const val TAG = "CustomKeyBordNestScrollView"
        /**
         * Shared by all instances, so the implausible keyboard height is logged through Logger.I
         * at most once across them.
         */
        var isReport = false
    }

    /**
     * A value of -1 means the child's original bottom padding is not yet recorded; it is read on
     * an inset change and restored when the keyboard hides.
     */
    var childPaddingBottom = -1
    /**
     * Lets callers map an EditText to a different view to scroll into place; getRealScrollView
     * checks it before any other rule.
     */
    val viewMaps = mutableMapOf<View, View>()
    /**
     * The scroll view's first child, found lazily by initView; its bottom padding is what makes
     * room for the keyboard.
     */
    var chidView: View? = null
    /**
     * Receives the current bottom IME inset. The first call only records it in lastRect; later
     * calls act only when it differs, and the decision is posted to the child's queue.
     */
    private val globalBlock: ((Int) -> Unit) = { currentOffset ->
        if (childPaddingBottom < 0) {
            childPaddingBottom = chidView?.paddingBottom ?: -1
        }
        if (chidView == null) {
            initView()
        }

        var height = height
        var childHeight = chidView!!.height
        Log.d(TAG, "onGlobalLayout height=" + height + ",childHeight=" + childHeight)
        val rect = Rect(0, 0, 0, currentOffset)
        if (lastRect == null) {
            lastRect = rect
        } else {
            if (lastRect!!.bottom != rect.bottom) {
                val offSet = rect.bottom - lastRect!!.bottom
                val child = chidView
                var scrollViewHeight = height
                Log.d(
                    TAG,
                    "onKeybordShow offset=" + offSet + ",child = " + child + " ，height=" + scrollViewHeight
                )
                if (child != null) {
                    child.post {
                        // Negative when the inset grew. Example: previous 0 and now 800 gives
                        // -800, which is below -100, so the keyboard counts as shown with height
                        // 800.
                        var offset = lastRect!!.bottom - rect.bottom
                        // A growth of more than half the screen is treated as implausible. It falls
                        // back to the window's IME inset if that is between 100 and half the
                        // screen, otherwise to half the screen height.
                        if (offset < 0 && abs(offset) > ScreenUtil.getScreenHeight() / 2) {
                            val bottom = ViewCompat.getRootWindowInsets(this@CustomKeyBordNestScrollView)
                                ?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
                            offset = if (bottom > 100 && bottom < ScreenUtil.getScreenHeight() / 2) {
                                -bottom
                            } else {
                                -ScreenUtil.getScreenHeight() / 2
                            }
                            if (!isReport) {
                                isReport = true
                                Logger.I(
                                    "CustomKeyBordNestScrollView",
                                    true,
                                    "keyboard height error,lastRect=" + lastRect + ",rect=" + rect + ",bottom=" + bottom
                                )
                            }
                        }
                        // Only growth of more than 100 counts as showing; a shrink, or growth of
                        // 100 or less, falls into the hide branch and restores the padding.
                        var isShow = offset < -100
                        if (isShow) {
                            // While the keyboard is already shown, the growth is added: 800 rising
                            // to 1000 gives offset -200 and keyboardHeight 800 + 200 = 1000.
                            keyboardHeight = if (isKeyBordShow) keyboardHeight - offset else -offset
                            notifyKeyBoardChange(true, keyboardHeight)
                            this@CustomKeyBordNestScrollView.isKeyBordShow = true
                            // Re-scans the child tree so EditTexts added since the last scan also
                            // get the focus listener.
                            reInitCheckEdit()
                            lastRect = rect
                            // Bottom padding equal to the keyboard height lets the content scroll
                            // far enough for the lowest field to sit above the keyboard.
                            child.setPadding(child.paddingLeft, child.paddingTop, child.paddingRight, keyboardHeight)
                            if (canScroll) {
                                var view = getFocusView(this@CustomKeyBordNestScrollView)
                                Log.d(
                                    TAG,
                                    "onKeybordShow offset=" + offset + ",view=" + view + "，height=" + child.height + " "
                                )
                                view?.apply {
                                    // The 10 ms delay gives the new padding a chance to be laid
                                    // out before realScrollToView reads positions.
                                    postDelayed({
                                        var scrollViewHeight = this@CustomKeyBordNestScrollView.height
                                        var childHeight = chidView?.height
                                        Log.d(
                                            TAG,
                                            "onKeybordShow post scrollHeight=" + scrollViewHeight + ",view=" + view + "，height=" + childHeight + ",top =" + child.top
                                        )
                                        realScrollToView(this)
                                    }, 10)
                                }
                            }

                        } else {
                            // Listeners hear about hiding only on a shown-to-hidden transition,
                            // and they receive the last keyboard height.
                            if (this@CustomKeyBordNestScrollView.isKeyBordShow) {
                                notifyKeyBoardChange(false, keyboardHeight)
                            }
                            this@CustomKeyBordNestScrollView.isKeyBordShow = false
                            lastRect = rect
                            // A recorded padding of 0 and the -1 sentinel both restore a padding
                            // of 0.
                            val origin = childPaddingBottom.takeIf { it > 0 } ?: 0
                            Log.d(TAG, "onKeybord originPadding=" + origin + " ")
                            child.setPadding(
                                child.paddingLeft,
                                child.paddingTop,
                                child.paddingRight,
                                origin
                            )
                        }
                    }
                }
                Log.d(TAG, "onGlobalLayout rect= " + rect + " ")
            }
        }

    }
    /**
     * Only its bottom is used; it holds the previous IME inset that each new one is compared with.
     */
    var lastRect: Rect? = null

    /**
     * The total keyboard height last computed, reused as the child's bottom padding and passed to
     * listeners.
     */
    var keyboardHeight = 0

    var isKeyBordShow = false

    /**
     * Depth-first search that returns the first focused EditText found, mapped through
     * getRealScrollView; returns null when no EditText in the tree has focus.
     */
    private fun getFocusView(view: View?): View? {
        if (view == null) {
            return null
        }

        var res: View? = null
        if (view is EditText) {
            if (view.isFocused) {
                return getRealScrollView(view);
            }
        } else if (view is ViewGroup) {
            for (child in view.children) {
                res = getFocusView(child)
                if (res != null) {
                    return res
                }
            }
        }
        return res
    }

    /**
     * Picks the view to bring into sight: an entry in viewMaps wins, then a parent that is
     * InputNumEdit or InputExpandEditView, otherwise the view itself.
     */
    private fun getRealScrollView(view: View): View {
        val map = viewMaps[view]
        if (map != null) {
            return map
        }
        if (view is EditText) {
            val parent = view.parent
            if (parent is InputNumEdit || parent is InputExpandEditView) {
                return parent as View
            }
        }
        return view
    }

    /**
     * The last inset passed on, so repeated callbacks with the same bottom value do not re-run
     * globalBlock.
     */
    private var preBottom: Int = -1
    init {
        applyImeInsets(this) { _, insets ->
            val keyboardHeight = insets.bottom
            if (preBottom != keyboardHeight) {
                preBottom = keyboardHeight
                globalBlock.invoke(keyboardHeight)
            }
        }
    }

    /**
     * Walks the tree and gives each EditText without a focus listener one that scrolls it into
     * view on gaining focus; fields with their own listener, including ones already wrapped by an
     * earlier scan, are left as they are.
     */
    private fun initCheckEdit(child: View?) {
        child ?: return
        if (child is EditText) {
            val focusChangeListener =
                child.onFocusChangeListener
            Log.d(
                TAG,
                "initCheckEdit edit=" + child + ",focusListener=" + focusChangeListener
            )
            if (null == child.onFocusChangeListener) {
                child.onFocusChangeListener =
                    object : OnFocusChangeListenerWrap(focusChangeListener) {
                        override fun onFocusChange(v: View, hasFocus: Boolean) {
                            super.onFocusChange(v, hasFocus)
                            if (hasFocus) {
                                scrollToView(v)
                            }
                        }
                    }
            }
        } else if (child is ViewGroup) {
            for (view in child.children) {
                initCheckEdit(view)
            }
        }
    }

    /**
     * Must run before chidView is dereferenced; globalBlock calls it on an inset change while no
     * child is known.
     */
    private fun initView() {
        this.chidView = getChildAt(0)

        this.initCheckEdit(this.chidView)
    }

    var canScroll = true
    /**
     * Works in window coordinates. Example: scroll view top 100, view top 900, view height 50,
     * visible frame bottom 800 give topOffset 110 - 900 = -790 and scrollOffset 780 - 950 = -170,
     * so it scrolls down by min(790, 170) = 170, leaving the view's bottom 20 px above the visible
     * bottom.
     */
    private fun realScrollToView(view: View) {
        val xy = intArrayOf(0, 0)
        view.getLocationInWindow(xy)
        val rect = Rect()
        getWindowVisibleDisplayFrame(rect)
        val bottomOffset = rect.bottom - 20

        val topOffsetOrigin = 10
        val scrollViewXy = intArrayOf(0, 0)
        this@CustomKeyBordNestScrollView.getLocationInWindow(scrollViewXy)
        // Positive when the view's top lies above the scroll view's top plus 10, in which case it
        // scrolls up by that amount instead.
        var topOffset = scrollViewXy[1] + topOffsetOrigin - xy[1]
        var scrollOffset = bottomOffset - (xy[1] + view.height)
        val viewTop = xy[1]
        val scrollTop = scrollViewXy[1]
        val height = view.height
        // This local shadows the canScroll property and is only logged.
        val canScroll = canScrollVertically(-1)
        Log.d(
            TAG,
            "scrollToView scrollOffset=" + scrollOffset + ",topOffset=" + topOffset + ",viewTop=" + viewTop + ",scrollTop=" + scrollTop + ",frame=" + rect + ",height=" + height + ",view=" + view + ",canScroll=" + canScroll
        )
        if (topOffset > 0) {
            this@CustomKeyBordNestScrollView.smoothScrollBy(0, -topOffset)
        } else if (scrollOffset < 0) {
            this@CustomKeyBordNestScrollView.smoothScrollBy(
                0,
                (-topOffset).coerceAtMost(-scrollOffset)
            )
        }
        waitScrollView = null
    }

    /**
     * Holds a field that gained focus while the keyboard was not shown; realScrollToView sets it
     * back to null.
     */
    var waitScrollView: View? = null
    private fun scrollToView(child: View) {
        if (!canScroll) {
            return
        }
        val realView = getRealScrollView(child)
        // Scrolling happens at once only while the keyboard is shown; otherwise the view is only
        // remembered in waitScrollView.
        if (isKeyBordShow) {
            this.realScrollToView(realView)
        } else {
            this.waitScrollView = realView
        }
    }

    /**
     * Guarded by this view's monitor through the synchronized add, remove, clear and notify
     * methods.
     */
    val keyBoardListeners = mutableListOf<KeyBoardChangeListener>()

    @Synchronized
    public fun addKeyBoardChangeListener(listener: KeyBoardChangeListener) {
        keyBoardListeners.add(listener)
    }

    @Synchronized
    public fun removeKeyBoardChangeListener(listener: KeyBoardChangeListener) {
        keyBoardListeners.remove(listener)
    }

    @Synchronized
    public fun destory() {
        keyBoardListeners.clear()
    }

    /**
     * Calls each listener in registration order while holding the lock.
     */
    @Synchronized
    fun notifyKeyBoardChange(show: Boolean, height: Int) {
        keyBoardListeners.forEach {
            it.onKeyBoardChange(show, height)
        }
    }

    override fun onDetachedFromWindow() {

        super.onDetachedFromWindow()
    }


    interface KeyBoardChangeListener {
        public fun onKeyBoardChange(show: Boolean, height: Int)
    }

    /**
     * When canScroll is false, both touch methods return false, so the view neither intercepts its
     * children's touches nor scrolls by dragging.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!canScroll) {
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        if (!canScroll) {
            return false
        }
        return super.onTouchEvent(motionEvent)
    }

    /**
     * Re-runs the EditText scan on chidView, for example after fields are added; it does nothing
     * while chidView is null.
     */
    public fun reInitCheckEdit() {
        initCheckEdit(chidView)
    }

    var fobidenSetEditTouch = false
}
