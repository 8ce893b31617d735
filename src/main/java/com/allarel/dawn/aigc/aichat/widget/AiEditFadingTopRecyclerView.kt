/*
 * Keeps a chat list pinned to its last item while the user is not reading back, and resizes its
 * bottom padding when the keyboard or an extra pane opens. User touches and idle scroll states set
 * scrollInterrupt, and every scroll-to-end call checks it before moving. A global layout listener,
 * active only while the view is attached, watches the view's bottom edge, but it acts only after
 * onSizeChanged has recorded oriHeight. Both of these read item decoration 0 as a
 * PaddingBottomDecoration, so one must be added before layout.
 */
package com.allarel.dawn.aigc.aichat.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils
import com.allarel.dawn.aigc.base.utils.Logger

/**
 * RecyclerView that keeps its content scrolled to the tail and adjusts the bottom
 * padding when the input pane is shown or hidden.
 */
class AiEditFadingTopRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    private val TAG = "FadingTopRecyclerView"
    /**
     * False by default, which stops focus search and focus-change handling from moving focus, so a
     * focused child cannot pull the list away from where it is.
     */
    private var isFocusScrollEnabled = false
    /**
     * Set by postScrollStreamTail so that the idle state of its own smooth scroll is not counted
     * as the user leaving the end.
     */
    private var isAutoScroll = false
    /**
     * Last bottom edge seen by the layout listener; a different value means the list was resized.
     */
    private var preHeight = 0
    /**
     * Bottom edge at the first non-zero size; it stays 0 until onSizeChanged runs, which keeps the
     * layout listener inactive.
     */
    private var oriHeight = 0
    private var extView: View? = null
    private var onPaneVisible: ((show: Boolean) -> Unit)? = null


    /**
     * When true, pane changes still update the padding, but the list is not scrolled to its tail.
     */
    private var isCheckModel = false

    /**
     * Set through onInputPaneChange; while true, the layout listener skips all padding and scroll
     * work.
     */
    private var isTagInputMode = false

    private val scrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                adapter.let {
                }

            }

            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // After a user scroll settles, the list counts as interrupted when more than
                // SCROLL_INTERRUPT_OFFSET pixels remain below the view: range 2000, extent 800 and
                // offset 1150 leave 50, which exceeds a 30 px threshold.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isAutoScroll) {
                        scrollInterrupt = computeVerticalScrollRange() -
                                computeVerticalScrollExtent() -
                                computeVerticalScrollOffset() > SCROLL_INTERRUPT_OFFSET
                    }
                    Logger.d(TAG, "onScrollStateChanged idle: scrollInterrupt=$scrollInterrupt,isAutoScroll=$isAutoScroll")
                    // Cleared at every idle state, so only the smooth scroll that set it is
                    // skipped.
                    isAutoScroll = false
                }
            }
        }

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            scrollListener.onScrolled(this, 0, 0)
            if (isTagInputMode) {
                return@OnGlobalLayoutListener
            }
            // Acts only once oriHeight is known and the bottom edge has actually moved, so
            // ordinary relayouts leave the padding alone.
            if (this.bottom != 0 && oriHeight != 0 && this.bottom != preHeight) {
                this.preHeight = this.bottom

                // The context must be an Activity; the pane counts as shown if the soft keyboard
                // or the extra container passed to setup is visible.
                val paneShow =
                    (KeyboardUtils.isSoftInputVisible(context as Activity) ||
                            (extView?.isVisible == true))

                // Clears any user interrupt so the scrollTail call below is not blocked after a
                // resize.
                resetScrollInterrupt()

                val decorationAt = getItemDecorationAt(0)

                (decorationAt as PaddingBottomDecoration).setPadding(if (paneShow) paneShowPadding() else paneHidePadding())

                // Needed so the new padding is applied to item offsets on the next layout.
                this.invalidateItemDecorations()

                onPaneVisible?.invoke(paneShow)

                Logger.d(TAG, "onGlobalLayout: paneShow=$paneShow")
                if (!isCheckModel) {
                    scrollTail()
                }
            }
        }

    init {
        addOnScrollListener(scrollListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDetachedFromWindow()
    }

    private fun canScrollVertically(): Boolean {
        val scrollRenge = computeVerticalScrollRange()
        val scrollExtent = computeVerticalScrollExtent()
        val scrollOffset = computeVerticalScrollOffset()
        //留出20的误差
        return scrollRenge - scrollExtent - scrollOffset > 20
    }

    private fun paneShowPadding() = PANE_SHOW_PADDING_STORY

    private var scrollInterrupt = false


    fun postScrollTail(resetScroll: Boolean = false) {
        // The early returns skip the work when the view is detached or empty; resetScroll clears
        // the interrupt before it is checked.
        if (!isAttachedToWindow)return
        if (adapter == null || (adapter?.itemCount ?: 0) == 0) {
            return
        }
        if (resetScroll) {
            scrollInterrupt = false
        }
        if (scrollInterrupt) {
            return
        }
        val item = adapter?.itemCount ?: 0
        // Runs after the current layout pass. The huge negative offset puts the last item's top
        // far above the view, and the layout manager then aligns the end of the content with the
        // bottom, so the end of that item is shown.
        post {
            if (!isAttachedToWindow)return@post
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                item - 1,
                -1000000
            )
            Logger.d(TAG, "postScrollTail: ")
            scrollListener.onScrolled(this@AiEditFadingTopRecyclerView, 0, 0)
        }
    }

    fun resetScrollInterrupt(isInterrupt: Boolean = false) {
        this.scrollInterrupt = isInterrupt
    }

    /**
     * Mirrors postScrollTail for the first item: the large positive offset is clamped, so the list
     * shows its top.
     */
    fun scrollHead() {
        if (!isAttachedToWindow) return
        if (adapter == null || adapter!!.itemCount == 0) {
            return
        }
        if (scrollInterrupt) {
            return
        }
        post {
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                0,
                1000000
            )
            Logger.d(TAG, "scrollTail: ")
            scrollListener.onScrolled(this@AiEditFadingTopRecyclerView, 0, 0)
        }
    }

    fun postScrollStreamTail(resetScroll: Boolean = false) {
        if (!isAttachedToWindow) return
        if (adapter == null || (adapter?.itemCount ?: 0) == 0) {
            return
        }
        if (resetScroll) {
            scrollInterrupt = false
        }
        if (scrollInterrupt) {
            return
        }
        post {
            if (!isAttachedToWindow) return@post

            // 滚动的距离
            val scrollY =
                computeVerticalScrollRange() -
                        (computeVerticalScrollOffset() +
                                computeVerticalScrollExtent())
            if (scrollY > 0) {
                // Marks the scroll as automatic so that its idle state does not set
                // scrollInterrupt.
                isAutoScroll = true
                scrollListener.onScrolled(this@AiEditFadingTopRecyclerView, 0, 0)
                smoothScrollBy(0, scrollY)
            }
        }
    }

    /**
     * Same as postScrollTail but scrolls at once, using the item count at call time; the layout
     * listener calls this version.
     */
    fun scrollTail(resetScroll: Boolean = false) {
        if (!isAttachedToWindow) return
        val count = adapter?.itemCount ?: 0
        if (count == 0) {
            return
        }
        if (resetScroll) {
            scrollInterrupt = false
        }
        if (scrollInterrupt) {
            return
        }
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            count - 1,
            -1000000
        )

    }

    fun checkFloatView(height: Int) {
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        // 根据条件决定是否让系统处理焦点搜索
        return if (isFocusScrollEnabled) {
            super.focusSearch(focused, direction)
        } else {
            // 返回当前的焦点视图，阻止焦点切换
            focused
        }
    }

    override fun getBottomFadingEdgeStrength(): Float {
        return 0f
    }

    override fun onFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?,
    ) {
        if (isFocusScrollEnabled) {
            super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        } else {
            //NOOP
        }
    }

    /**
     * 决定是否开放滚轮
     */
    fun setFocusScrollEnabled(enabled: Boolean) {
        this.isFocusScrollEnabled = enabled
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onFontChange() = adapter?.notifyDataSetChanged()

    fun onInputPaneChange(show: Boolean, isTagInput: Boolean,) {
        Logger.d(TAG, "onInputPaneChange: isTagInput=$isTagInput")
        this.isTagInputMode = isTagInput
    }

    fun setup(
        extContainer: View?,
    ) {
        this.extView = extContainer
    }

    fun setOnPaneVisible(callback: ((show: Boolean) -> Unit)) {
        onPaneVisible = callback
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (h == 0) {
            return
        }
        // Only the first non-zero size is handled here: it records the bottom edge, applies the
        // hidden-pane padding and posts onPaneVisible(false) so that the callback runs after this
        // layout pass.
        val decorationAt = getItemDecorationAt(0)

        (decorationAt as PaddingBottomDecoration).apply {
            if (this@AiEditFadingTopRecyclerView.oriHeight == 0) {
                oriHeight = this@AiEditFadingTopRecyclerView.bottom
                preHeight = oriHeight
                setPadding(paneHidePadding())
                post {
                    onPaneVisible?.invoke(false)
                }
            }
        }


    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        Logger.d(TAG, "onTouchEvent,e=$e")
        // While a finger is down or moving, automatic scrolls are blocked; on release or cancel
        // the block stays only if the list is more than SCROLL_INTERRUPT_OFFSET from its end.
        if (e?.action == MotionEvent.ACTION_UP || e?.action == MotionEvent.ACTION_CANCEL) {
            scrollInterrupt = computeVerticalScrollRange() -
                    computeVerticalScrollExtent() -
                    computeVerticalScrollOffset() > SCROLL_INTERRUPT_OFFSET
        } else {
            scrollInterrupt = true
        }
        return super.onTouchEvent(e)
    }
}
