/*
 * Manages a conversation RecyclerView that keeps its bottom padding in step with whether the soft
 * keyboard or an extension panel is showing, and scrolls to the tail unless the user has moved
 * away from the end. `setup` must run before the first nonzero size change. `onSizeChanged` then
 * records the starting bottom edge and applies the hidden-pane padding. While the view is
 * attached, a global layout listener reacts to each later move of the bottom edge. It recomputes
 * the padding, reports pane visibility and may scroll to the tail, depending on flags read from
 * the fragment. A shared `scrollInterrupt` flag is set by touches and by idle scroll states, and
 * it gates the scroll helpers.
 */
package com.allarel.dawn.aigc.aiedit.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.aiedit.http.AiRoleId
import com.allarel.dawn.aigc.aiedit.ui.ConversationFragment
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils
import com.allarel.dawn.aigc.base.utils.Logger

/**
 * 支持：
 *  1. 软键盘切换监听，根据输入面板是否显示调整底部 padding
 */
class AiEditFadingTopRecyclerView : RecyclerView {
    private val TAG = "FadingTopRecyclerView"

    private var fragment: ConversationFragment? = null
    /**
     * Read in the layout listener only when `oriHeight` is nonzero, and `oriHeight` is set only
     * after this is initialized, so the listener cannot hit an uninitialized `roleId`.
     */
    private lateinit var roleId: AiRoleId
    private var storyMode: Boolean = false
    private var extView: View? = null
    /**
     * Bottom edge captured on the first nonzero-height size change after setup; zero means not
     * captured yet and keeps the layout listener inactive.
     */
    private var oriHeight: Int = 0
    /**
     * Last bottom edge that was handled, so layout passes that do not move the bottom edge are
     * skipped.
     */
    private var preHeight: Int = 0

    var firstView: View? = null
    private var onPaneVisible: ((Boolean) -> Unit)? = null

    /**
     * 标识在滚动的过程中是否发生用户操作
     *
     * 用于防止用户在滚动底部的时候主动向上移动从而自动滚动
     */
    private var scrollInterrupt: Boolean = false

    private val scrollListener: OnScrollListener = object : OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == SCROLL_STATE_IDLE) {
                // Pixels left below the viewport: for example, range 2000, extent 800 and offset
                // 1150 leave 50, and the flag is set only if that exceeds
                // `SCROLL_INTERRUPT_OFFSET`.
                val canScrollVertically =
                    (computeVerticalScrollRange() - computeVerticalScrollExtent() - computeVerticalScrollOffset()) > SCROLL_INTERRUPT_OFFSET
                scrollInterrupt = canScrollVertically
                Logger.d(
                    TAG,
                    "onScrollStateChanged idle: canScrollVertically=$canScrollVertically"
                )
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            getAdapter()
        }
    }

    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(
        context,
        attrs,
        defStyle
    )

    init {
        addOnScrollListener(scrollListener)
        // Runs on every layout pass of the tree but acts only when the bottom edge has changed,
        // for example when the keyboard opens and shrinks the view.
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            scrollListener.onScrolled(this, 0, 0)
            if (bottom != 0 && oriHeight != 0 && bottom != preHeight)
            {
                preHeight = bottom
                // The view must be created with an Activity context, or this cast throws.
                val paneShow = KeyboardUtils.isSoftInputVisible(context as Activity) || (extView?.visibility == View.VISIBLE)
                // Clears the interrupt first so the `scrollTail` call below is not blocked by an
                // earlier touch; the cast just after it requires a `PaddingBottomDecoration` at
                // index 0.
                resetScrollInterrupt()
                (getItemDecorationAt(0) as PaddingBottomDecoration).setPadding(
                    if (paneShow) {
                        paneShowPadding()
                    } else {
                        paneHidePadding(roleId)
                    }
                )
                // Makes the new padding take effect on items that are already laid out.
                invalidateItemDecorations()
                onPaneVisible?.invoke(paneShow)

                val checkMode = fragment?.isCheckMode
                val fakeEnd = fragment?.checkFakeEnd
                Logger.d(TAG, "onGlobalLayout: paneShow=$paneShow,checkMode=$checkMode,fakeEnd=$fakeEnd")
                // A null fragment yields null flags, so no scroll happens.
                if (checkMode != true && fakeEnd == true) {
                    scrollTail()
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered only while attached and removed before the superclass detaches, so the
        // listener does not outlive the window.
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDetachedFromWindow()
    }

    private fun paneShowPadding(): Int {
        return PANE_SHOW_PADDING_STORY
    }

    fun setup(
        floatView: View,
        roleId: AiRoleId,
        storyMode: Boolean,
        extContainer: View,
        fragment: ConversationFragment
    ) {
        this.roleId = roleId
        this.storyMode = storyMode
        this.extView = extContainer
        this.fragment = fragment
    }

    fun setOnPaneVisible(callback: (paneShow: Boolean) -> Unit) {
        onPaneVisible = callback
    }

    fun checkFloatView(height: Int) {

    }

    override fun getBottomFadingEdgeStrength(): Float {
        return 0f
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onFontChange(): Unit? {
        // Rebinds every item; returns null when no adapter is set.
        return adapter?.notifyDataSetChanged()
    }

    fun onInputPaneChange(show: Boolean) {

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (h == 0 || !this::roleId.isInitialized) {
            return
        }

        val decoration = getItemDecorationAt(0) as PaddingBottomDecoration
        // Runs once: the first nonzero height after `setup`.
        if (oriHeight == 0) {
            oriHeight = bottom
            preHeight = oriHeight
            decoration.setPadding(paneHidePadding(roleId))
            // Posted so listeners hear about the hidden pane after the current layout pass
            // finishes.
            post {
                onPaneVisible?.invoke(false)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // Down, move and a null event set the interrupt so auto-scroll stops while the finger is
        // down; on release the flag is recomputed from the distance left to the end.
        when (e?.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                scrollInterrupt =
                    computeVerticalScrollRange() - computeVerticalScrollExtent() - computeVerticalScrollOffset() > SCROLL_INTERRUPT_OFFSET
            }

            else -> {
                scrollInterrupt = true
            }
        }
        return super.onTouchEvent(e)
    }

    fun postScrollStreamTail(resetScroll: Boolean = false) {
        if (!isAttachedToWindow) return
        if (adapter?.itemCount ?: 0 == 0) return

        if (resetScroll) {
            scrollInterrupt = false
        }
        if (scrollInterrupt) return
        post {
            if (!isAttachedToWindow) return@post

            // Remaining distance to the end: for example, range 3000, offset 1800 and extent 1000
            // give a smooth scroll of 200 pixels.
            val centerItem =
                computeVerticalScrollRange() - (computeVerticalScrollOffset() + computeVerticalScrollExtent())
            if (centerItem > 0) {
                scrollListener.onScrolled(this, 0, 0)
                smoothScrollBy(0, centerItem)
            }
        }
    }

    fun postScrollTail(resetScroll: Boolean = false) {
        if (!isAttachedToWindow) return
        val count = adapter?.itemCount ?: 0
        if (count == 0) return
        if (resetScroll) {
            scrollInterrupt = false
        }
        if (scrollInterrupt) return
        // Posted so the jump happens after pending layout; the check is repeated because the view
        // may detach before the post runs.
        post {
            if (!isAttachedToWindow) return@post
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                count - 1, -1000000
            )
            Logger.d(TAG, "postScrollTail: ")
            scrollListener.onScrolled(this, 0, 0)
        }
    }

    /**
     * The default false re-enables automatic tail scrolling.
     */
    fun resetScrollInterrupt(isInterrupt: Boolean = false) {
        scrollInterrupt = isInterrupt
    }

    fun scrollHead() {
        if (!isAttachedToWindow) return
        if (adapter == null || adapter?.itemCount == 0) return
        if (scrollInterrupt) return
        post {
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 1000000)
            Logger.d(TAG, "scrollTail: ")
            scrollListener.onScrolled(this, 0, 0)
        }
    }

    fun scrollLast() {
        if (!isAttachedToWindow) return
        if (adapter == null || adapter?.itemCount == 0) return
        if (scrollInterrupt) return

        // Smooth scroll, unlike the offset-based jumps in `postScrollTail` and `scrollTail`.
        smoothScrollToPosition(adapter!!.itemCount - 1)
        scrollListener.onScrolled(this, 0, 0)
    }

    fun scrollPositionWithOffset(position: Int, offset: Int = 0) {
        if (!isAttachedToWindow) return
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, offset)
        Logger.d(TAG, "scrollPositionWithOffset position=$position,offset=$offset ")
    }

    /**
     * Runs synchronously, without posting, so a caller such as the layout listener scrolls in the
     * current pass.
     */
    fun scrollTail(resetScroll: Boolean = false) {
        if (!isAttachedToWindow) return
        val count = adapter?.itemCount ?: 0
        if (count == 0) return
        if (resetScroll) {
            scrollInterrupt = false
        }
        if (scrollInterrupt) return
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            count - 1, -1000000
        )
    }
}
