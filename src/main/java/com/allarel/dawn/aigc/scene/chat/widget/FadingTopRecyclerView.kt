/*
 * Shows a vertical chat list that tracks whether the user has scrolled away from the end, and
 * follows new content to the end only while they have not. The flag scrollInterrupt is set by
 * touches and scroll-idle checks, and it is cleared by pane changes or by a resetScroll argument.
 * It gates the head and tail scroll helpers. A global layout listener watches the list's bottom
 * edge to detect a keyboard or extension pane. When that edge moves, it swaps the bottom padding
 * of the first item decoration and reports the pane's visibility. In story mode, a separate
 * floating view is sized to item 0 and moved to follow it.
 */
package com.allarel.dawn.aigc.scene.chat.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.scene.chat.adapter.ConversationMessageAdapter
import com.allarel.dawn.aigc.scene.chat.ui.ConversationFragment
import com.allarel.dawn.aigc.scene.chat.util.getStoryMode
import kotlin.math.min

class FadingTopRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    private val TAG = "FadingTopRecyclerView"
    var firstView: View? = null
    private var storyMode = false
    private var oriHeight = 0
    private var onPaneVisible :((visible:Boolean)->Unit)? = null
    private var extView:View? = null
    private var fragment:ConversationFragment? = null
    /**
     * Any touch other than up or cancel sets this to true. After a touch or fling ends, it is set
     * to whether more than SCROLL_INTERRUPT_OFFSET remains below the visible part. While it is
     * true, automatic scrolling is skipped.
     */
    private var scrollInterrupt = false
    fun resetScrollInterrupt(isInterrupt:Boolean = false){
        scrollInterrupt = isInterrupt
    }
    private fun paneShowPadding():Int{
        return if(storyMode){
            PANE_SHOW_PADDING_STORY
        }else{
            PANE_SHOW_PADDING_FREE
        }
    }
    private var preHeight = 0
    private lateinit var roleId: ChatRoleId
    fun setOnPaneVisible(callback: (visible:Boolean)->Unit){
        this.onPaneVisible = callback
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                SCROLL_STATE_IDLE -> {
                    // The remaining distance below the viewport is range minus extent minus
                    // offset. For example, range 5000, extent 1000 and offset 3980 leave 20, which
                    // counts as interrupted only if 20 exceeds the threshold.
                    scrollInterrupt =
                        (computeVerticalScrollRange() - computeVerticalScrollExtent() - computeVerticalScrollOffset())> SCROLL_INTERRUPT_OFFSET
                    Logger.d(TAG,"onScrollStateChanged idle: canScrollVertically=$scrollInterrupt")
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only setup sets storyMode, and it assigns floatingView first, so the lateinit view
            // is always initialised when this branch runs.
            if (storyMode && adapter != null) {

                val isFirst = (adapter as ConversationMessageAdapter).isFirstStory()
                val manager = layoutManager as LinearLayoutManager
                // This capture runs once: the floating view takes item 0's height. If item 0 is
                // not laid out yet, firstView stays null and the next call tries again.
                if(isFirst && firstView == null){
                    val view = manager.findViewByPosition(0)
                    view?.also {
                        val height = view.height
                        val layoutParams = floatingView.layoutParams
                        layoutParams.height = height
                        floatingView.layoutParams = layoutParams
                    }
                    firstView = view
                }

                // Moves the floating view along with the first item until it is scrolled away
                firstView?.also {
                    val firstIndex = manager.findFirstVisibleItemPosition()
                    // Here height is the list's own height. Example: an 800-tall floating view in
                    // a 1000-tall list gives v = -200, so y follows item 0's top but is capped at
                    // 200. A 1200-tall floating view gives a cap of -200, which lines its bottom
                    // up with the list's bottom. Once item 0 is off screen, the view is moved
                    // fully above the list.
                    val v = (floatingView.height- height)
                    val y = if (firstIndex == 0) {
                        val target = manager.findViewByPosition(0)?.top?:0
                        min(target.toFloat(),-v.toFloat())
                    } else {
                        -floatingView.height.toFloat()
                    }
                    floatingView.translationY = y
                }
            }
        }
    }

    init {
        addOnScrollListener(scrollListener)
        val layoutChangeListener = ViewTreeObserver.OnGlobalLayoutListener {
            // This runs on every layout, before the early returns below, so the floating view
            // keeps tracking item 0 through resizes and data changes.
            scrollListener.onScrolled(this, 0, 0)
            // The listener only proceeds once onSizeChanged has recorded the initial bottom and
            // the bottom edge has moved since the last handled layout. A moved bottom is taken as
            // a pane opening or closing.
            if (bottom == 0) return@OnGlobalLayoutListener
            if (oriHeight == 0) return@OnGlobalLayoutListener
            if(bottom == preHeight) return@OnGlobalLayoutListener
            preHeight = bottom

            // The pane counts as shown when the soft keyboard is up or the extension container is
            // visible. The cast requires the list to sit in an Activity context.
            var paneShow = KeyboardUtils.isSoftInputVisible(context as Activity) || (extView?.run { visibility == View.VISIBLE }?:false)
            // A pane change clears the interrupt, so the tail scroll below is not blocked.
            resetScrollInterrupt()
            // This requires a PaddingBottomDecoration to be the first item decoration.
            val decoration = getItemDecorationAt(0) as PaddingBottomDecoration
            val padding = if (paneShow) {
                paneShowPadding()
            } else {
                paneHidePadding(roleId)
            }
            decoration.setPadding(padding)
            invalidateItemDecorations()
            this.onPaneVisible?.invoke(paneShow)
            val  checkMode = fragment?.isCheckMode()
            val fakeEnd =  fragment?.checkFakeEnd
            Logger.d(TAG,"onGlobalLayout: paneShow=$paneShow,checkMode=$checkMode,fakeEnd=$fakeEnd")
            // The list jumps to the end only outside check mode and when the fragment reports
            // checkFakeEnd. A null fragment skips the jump.
            if(checkMode != true && fakeEnd==true)
                scrollTail()
        }
        // Held by the window's observer only while the list is attached, so a list taken off its
        // window is not kept by it.
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = viewTreeObserver.addOnGlobalLayoutListener(layoutChangeListener)
            override fun onViewDetachedFromWindow(v: View) = viewTreeObserver.removeOnGlobalLayoutListener(layoutChangeListener)
        })
    }

    /**
     * Smoothly scrolls by exactly the remaining distance to the end, measured in the posted task.
     * It does nothing if the list is detached or empty, or if it is interrupted, unless
     * resetScroll clears the flag first.
     */
    fun postScrollStreamTail(resetScroll:Boolean=false){
        if(!isAttachedToWindow)return
        if((adapter?.itemCount?:0) == 0)
            return
        if(resetScroll){
            scrollInterrupt = false
        }
        if(scrollInterrupt){
            return
        }
        post {
            if(!isAttachedToWindow)return@post
            val distance = (computeVerticalScrollRange() - (computeVerticalScrollExtent() + computeVerticalScrollOffset()))
            if(distance>0){
                scrollListener.onScrolled(this,0,0)
                smoothScrollBy(0,distance)
            }
        }
    }
    /**
     * Jumps to the last item without animation. The huge negative offset puts the item's top far
     * above the list, so its bottom end is shown. The posted task checks attachment again when it
     * runs.
     */
    fun postScrollTail(resetScroll:Boolean=false){
        if(!isAttachedToWindow)return
        val itemCount = adapter?.itemCount?:0
        if(itemCount == 0)
            return
        if(resetScroll){
            scrollInterrupt = false
        }
        if(scrollInterrupt){
            return
        }
        post {
            if(!isAttachedToWindow)return@post
            val layoutManager = this@FadingTopRecyclerView.layoutManager as LinearLayoutManager

            layoutManager.scrollToPositionWithOffset(itemCount - 1, -1000000)

            Logger.d(TAG,"postScrollTail: ")
            scrollListener.onScrolled(this,0,0)
        }
    }
    /**
     * Mirrors postScrollTail for the top, using position 0 with a huge positive offset. It is
     * gated by the interrupt flag and never clears it.
     */
    fun scrollHead(){
        if(!isAttachedToWindow)return
        if(adapter?.itemCount==0 || adapter == null)
            return
        if(scrollInterrupt){
            return
        }
        post {
            val layoutManager = this@FadingTopRecyclerView.layoutManager as LinearLayoutManager

            layoutManager.scrollToPositionWithOffset(0, 1000000)

            Logger.d(TAG,"scrollTail: ")
            scrollListener.onScrolled(this,0,0)
        }
    }
    /**
     * Does the same jump as postScrollTail, but at once rather than posted. The global layout
     * listener calls it this way.
     */
    fun scrollTail(resetScroll:Boolean=false){
        if(!isAttachedToWindow)return
        val itemCount = adapter?.itemCount?:0
        if(itemCount == 0)
            return
        if(resetScroll){
            scrollInterrupt = false
        }
        if(scrollInterrupt){
            return
        }
        val layoutManager = this@FadingTopRecyclerView.layoutManager as LinearLayoutManager

        layoutManager.scrollToPositionWithOffset(itemCount - 1, -1000000)
    }
    /**
     * Scrolls with animation to the last item. The floating view is synced once now, then again by
     * the scroll listener as each frame scrolls.
     */
    fun scrollLast(){
        if(!isAttachedToWindow)return
        if(adapter?.itemCount==0 || adapter == null)
            return
        if(scrollInterrupt){
            return
        }
        smoothScrollToPosition(adapter!!.itemCount-1)
        scrollListener.onScrolled(this, 0, 0)
    }
    /**
     * This is not gated by scrollInterrupt, so an explicit position request runs whenever the list
     * is attached.
     */
    fun scrollPositionWithOffset(position:Int,offset:Int =0){
        if(!isAttachedToWindow)return
        val layoutManager = this@FadingTopRecyclerView.layoutManager as LinearLayoutManager

        layoutManager.scrollToPositionWithOffset(position, offset)

        Logger.d(TAG,"scrollPositionWithOffset position=$position,offset=$offset ")
    }
    /**
     * Call this before the list first gets a non-zero size, because onSizeChanged reads roleId
     * then.
     */
    fun setup(floatView:View,roleId: ChatRoleId,extContainer :View,fragment:ConversationFragment){
        floatingView = floatView
        storyMode =roleId.getStoryMode()
        this.roleId = roleId
        extView = extContainer
        this.fragment = fragment
    }
    /**
     * Resizes the floating view to the given height, but only once item 0 has been captured. An
     * unchanged height skips the layout request.
     */
    fun checkFloatView(height:Int){

        if(firstView==null){
            return
        }
        if (height == floatingView.height){
            return
        }
        val layoutParams = floatingView.layoutParams
        layoutParams.height = height
        floatingView.layoutParams = layoutParams
        floatingView.requestLayout()

    }
    private lateinit var floatingView : View


    /**
     * Turns off the bottom fading edge, so only the top edge can fade.
     */
    override fun getBottomFadingEdgeStrength(): Float {
        return 0f
    }


    /**
     * Rebinds every item so that each row is laid out again with the new font.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun onFontChange() {
        adapter?.notifyDataSetChanged()
    }

    fun onInputPaneChange(show: Boolean) {
    }


    /**
     * On the first non-zero height, records the list's bottom as the reference for pane detection.
     * Later size changes are left to the global layout listener. The hidden-pane padding is
     * applied now, and listeners are told the pane is hidden in a posted task.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        if(h == 0) return

        val decoration = getItemDecorationAt(0) as PaddingBottomDecoration
        if(oriHeight !=0)
            return
        oriHeight= bottom
        preHeight = oriHeight
        decoration.setPadding(paneHidePadding(roleId))

        post {
            onPaneVisible?.invoke(false)
        }
    }

    fun isUserScrollInterrupt() = scrollInterrupt
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        Logger.d(TAG,"onTouchEvent: ")
        when(e?.action){
            MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL->{
                scrollInterrupt =
                    (computeVerticalScrollRange() - computeVerticalScrollExtent() - computeVerticalScrollOffset())> SCROLL_INTERRUPT_OFFSET
            } else->{
                scrollInterrupt = true
            }
        }
        return super.onTouchEvent(e)
    }
}
