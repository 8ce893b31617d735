/*
 * A looping, auto-advancing image carousel built on a ViewPager2 and a dot indicator. setData
 * hands the list to BannerAdapter, which reports a huge item count so the pager can start near the
 * middle and be swiped both ways. Positions are mapped back to list entries with modulo count. A
 * main-thread Handler reposts autoRunnable every PLAY_INTERVAL to move one page forward, and drags
 * or indicator clicks stop it. dispatchTouchEvent judges each move's direction and, for horizontal
 * ones, keeps an enclosing ViewPager2 and the parent from taking the gesture.
 */
package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.databinding.CommonWidgetBannerBinding
import com.allarel.dawn.aigc.base.utils.Logger
import kotlin.math.abs

private const val TAG = "BannerController"

/**
 * Delay in milliseconds between automatic page advances, and before the first one after
 * startAutoScroll.
 */
private const val PLAY_INTERVAL = 3000L

class CommonBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs ) {

    private val binding = CommonWidgetBannerBinding.inflate(LayoutInflater.from(context), this)

    private val pager = binding.pager

    private val indicator = binding.indicatorView

    private val bannerAdapter = BannerAdapter()

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Width divided by height; zero or less leaves height to the normal measure spec, e.g. 2.0 on
     * a 1080 px wide view gives a 540 px height.
     */
    private var aspectRatio = -1f
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Adapter positions run far past the list size, so modulo count maps them back; e.g.
            // with 3 banners position 7 selects dot 1.
            val i = position % count
            indicator.setSelectedPosition(i)
        }
    }

    private var touchSlop = 0
    /**
     * Coordinates of the last ACTION_DOWN, from which each move's direction is judged.
     */
    private var iniX = 0f
    private var iniY = 0f


    init {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.CommonBanner)

        aspectRatio = array.getFloat(R.styleable.CommonBanner_aspectRatio, -1f)

        array.recycle()
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        pager.adapter = bannerAdapter
        pager.registerOnPageChangeCallback(pageChangeCallback)
        indicator.setOnItemClickListener {
            stopAutoScroll()
            // The target stays congruent to the dot index modulo count, so the callback selects
            // the same dot; e.g. with 3 banners dot 2 gives position 30_002, and 30_002 % 3 is 2.
            pager.setCurrentItem(it + count * 10_000)
        }
    }

    /**
     * Advances one page with animation and reposts itself, so it keeps running every PLAY_INTERVAL
     * until the handler's callbacks are removed.
     */
    private val autoRunnable = object : Runnable {
        override fun run() {
            val i = pager.currentItem + 1
            pager.setCurrentItem(i, true)
            handler.postDelayed(this, PLAY_INTERVAL)
        }
    }


    private fun disallowIntercept(b: Boolean) {
        parent?.requestDisallowInterceptTouchEvent(b)
    }

    /**
     * Walks up the parent chain to the nearest enclosing ViewPager2, or null if there is none.
     */
    private fun getParentViewPager(): ViewPager2? {
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    /**
     * Turning off swiping on an enclosing ViewPager2 keeps it from turning its own page while this
     * banner is dragged sideways.
     */
    private fun userInputEnable(enable: Boolean) {
        Logger.d(TAG, "userInputEnable: $enable")
        getParentViewPager()?.isUserInputEnabled = enable
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        Logger.d(TAG, "dispatchTouchEvent: $ev")
        // With zero or one banner every event passes straight to super untouched.
        if (count > 1) {
            when (ev.action) {

                MotionEvent.ACTION_DOWN -> {
                    iniX = ev.x
                    iniY = ev.y
                }

                MotionEvent.ACTION_MOVE -> {

                    val dx = ev.x - iniX
                    val dy = ev.y - iniY
                    // Ties count as horizontal; e.g. dx=30, dy=10 claims the gesture, while dx=5,
                    // dy=20 hands it back to the parents.
                    if (abs(dx) >= abs(dy)) {
                        stopAutoScroll()
                        userInputEnable(false)
                        disallowIntercept(true)

                    } else {
                        Logger.d(TAG, "dispatchTouchEvent: not hor" )
                        disallowIntercept(false)
                        userInputEnable(true)
                        // Returning false skips super, so this move is not passed to the inner
                        // pager.
                        return false
                    }
                }

                else -> {
                    // Up, cancel and any other action give swiping back to the outer pager and
                    // interception back to the parent.
                    userInputEnable(true)
                    disallowIntercept(false)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Pairs with the unregister in onDetachedFromWindow so a reattached view again updates the
        // indicator.
        pager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.d(TAG, "onDetachedFromWindow: ")
        // Drops every pending autoRunnable so nothing keeps paging a detached view; paging resumes
        // only through setData or startAutoScroll.
        handler.removeCallbacksAndMessages(null)
        pager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        Log.d("AAAAA", "onMeasure: aspectRatio=$aspectRatio")
        if (aspectRatio > 0) {
            // Height is forced EXACTLY to the width spec's size divided by the ratio, whatever
            // height was requested.
            val width = MeasureSpec.getSize(widthMeasureSpec) / aspectRatio
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(width.toInt(), MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun setAspectRatio(aspectRatio: Float) {
        this.aspectRatio = aspectRatio
        // The new ratio only takes effect on the next measure, which requestLayout schedules.
        requestLayout()
    }

    /**
     * Number of banners last passed to setData, used as the divisor when mapping pager positions
     * to dots.
     */
    private var count = 0

    fun setData(data: List<Banner>) {

        //不更新已一样的数据
        if (data == bannerAdapter.data && data.size == count) {
            // List equality uses Banner's data-class equals, so a new list with equal entries also
            // counts as the same.
            Logger.d(TAG, "setData: same")
            return
        }

        count = data.size
        // Pending advances are dropped before the empty check, so an empty list also stops auto
        // scrolling.
        handler.removeCallbacks(autoRunnable)
        if (data.isEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        bannerAdapter.setData(data)
        // A single banner gives the adapter an item count of 1, so there is no loop to position
        // and no dots to show.
        if (data.size == 1) {
            indicator.visibility = View.GONE
            return
        }
        //重置第一项
        val half = bannerAdapter.itemCount / 2
        // Rounding half down to a multiple of the size makes the start map to entry 0 with about a
        // billion pages each way; e.g. with 4 banners half is 1_073_741_823 and i is
        // 1_073_741_820.
        val i = half - half % data.size
        pager.setCurrentItem(i, false)
        indicator.visibility = View.VISIBLE
        indicator.setIndicatorCount(data.size)
        indicator.setSelectedPosition(0)
        startAutoScroll()
    }

    fun startAutoScroll() {
        if (count == 0) {
            return
        }
        // Any pending advance is replaced, so repeated calls never stack runnables.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(autoRunnable, PLAY_INTERVAL)
    }

    fun stopAutoScroll() {
        // Removes every pending message on the handler, which in this class only ever holds
        // autoRunnable.
        handler.removeCallbacksAndMessages(null)
    }

}
