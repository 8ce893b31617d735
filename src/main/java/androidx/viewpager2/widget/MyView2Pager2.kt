/*
 * Holds a ViewPager2 in a FrameLayout and forwards the adapter, the current item, input and
 * callbacks to it, while watching each touch on its way down. The pager gets every event
 * unchanged; the watching only drives the slide and release listeners.
 */
package androidx.viewpager2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * The role profile's swipe-card pager: a ViewPager2 (final, so held inside) that also tells a drag
 * past its last card, beyond a fifth of its width (the threshold), and each slide of a touch.
 */
class MyView2Pager2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface OnReleaseCardListener {
        fun onUnderThreshold()
        fun onOverThreshold()
        fun onRelease()
    }

    interface OnSlideListener {
        fun onSlide()
    }

    private val pager = ViewPager2(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    /**
     * ViewPager2 keeps its RecyclerView as child 0, and this cast relies on that.
     */
    private val mRecyclerView: RecyclerView = pager.getChildAt(0) as RecyclerView
    private var releaseCardListener: OnReleaseCardListener? = null
    var slideListener: OnSlideListener? = null
    private var downX = 0f
    private var overThreshold = false

    var adapter: RecyclerView.Adapter<*>?
        get() = pager.adapter
        set(value) { pager.adapter = value }

    var currentItem: Int
        get() = pager.currentItem
        set(value) { pager.currentItem = value }

    var isUserInputEnabled: Boolean
        get() = pager.isUserInputEnabled
        set(value) { pager.isUserInputEnabled = value }

    fun setPageTransformer(transformer: ViewPager2.PageTransformer?) = pager.setPageTransformer(transformer)

    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) = pager.registerOnPageChangeCallback(callback)

    fun unregisterOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) = pager.unregisterOnPageChangeCallback(callback)

    fun setOnReleaseCardListener(listener: OnReleaseCardListener?) {
        releaseCardListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // With no adapter, itemCount is 0, so the last index is -1 and no card counts as the last
        // one.
        val onLast = currentItem == (adapter?.itemCount ?: 0) - 1
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                overThreshold = false
            }
            MotionEvent.ACTION_MOVE -> {
                slideListener?.onSlide()
                // A leftward drag makes downX - ev.x positive. For example, a width of 1000 gives
                // a 200 px threshold, so a move from x 900 to x 650 (250 px) is over it. The
                // listener hears only when that state flips.
                val over = onLast && downX - ev.x > width / 5f
                if (over != overThreshold) {
                    overThreshold = over
                    if (over) releaseCardListener?.onOverThreshold() else releaseCardListener?.onUnderThreshold()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Lifting or cancelling after crossing resets the state and reports
                // under-threshold first. Only a real ACTION_UP adds onRelease, so a cancelled drag
                // releases nothing.
                if (overThreshold) {
                    overThreshold = false
                    releaseCardListener?.onUnderThreshold()
                    if (ev.actionMasked == MotionEvent.ACTION_UP) releaseCardListener?.onRelease()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
