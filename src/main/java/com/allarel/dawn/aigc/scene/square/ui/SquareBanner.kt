/*
 * Shows a horizontally paged, looping image banner with an ImageIndicator, sized to a fixed aspect
 * ratio from its width. setData loads the list into BannerAdapter, parks the pager on a position
 * aligned to a multiple of the list size, and starts a main-thread Handler loop that advances one
 * page every PLAY_INTERVAL. Page changes are folded back with position % count so the indicator
 * shows the real banner index. dispatchTouchEvent claims horizontal drags by turning off input on
 * the nearest ancestor ViewPager2, and hands vertical drags back to the parent.
 */
package com.allarel.dawn.aigc.scene.square.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.scene.square.adapter.BannerAdapter
import com.allarel.dawn.aigc.scene.square.databinding.SqWidgetBannerBinding
import com.allarel.dawn.aigc.scene.square.http.Banner
import com.allarel.dawn.aigc.scene.square.view.ImageIndicator
import kotlin.math.abs

private const val TAG = "BannerController"

/**
 * Milliseconds between automatic page advances, and also the wait before the first advance after
 * startAutoScroll.
 */
private const val PLAY_INTERVAL = 3_000L

class SquareBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = SqWidgetBannerBinding.inflate(LayoutInflater.from(context), this)
    private val pager = binding.pager
    private val indicator = binding.indicatorView
    private val bannerAdapter = BannerAdapter()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Number of real banners from the last setData; the pager's positions are virtual and are
     * reduced modulo this value.
     */
    private var count = 0

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Maps a virtual pager position to the real banner: with 3 banners, position 498 gives
            // 0 and 500 gives 2.
            val index = position % count
            indicator.setSelectedPosition(index)
        }
    }

    init {
        pager.adapter = bannerAdapter
        pager.registerOnPageChangeCallback(pageChangeCallback)

        indicator.setOnItemClickListener { position ->
            stopAutoScroll()
            // Jumps to a virtual position far from zero that still reduces to the tapped index,
            // because position + count * 10000 modulo count equals position.
            pager.setCurrentItem(position + count * 10000)
        }
    }

    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var iniX = 0f
    private var iniY = 0f

    private fun disallowIntercept(disallow: Boolean) {
        parent?.requestDisallowInterceptTouchEvent(disallow)
    }

    private fun getParentViewPager(): ViewPager2? {
        // Walk up the view hierarchy until a ViewPager2 is found
        var p: View? = parent as? View
        while (p != null && p !is ViewPager2) {
            p = p.parent as? View
        }
        return p as? ViewPager2
    }

    private fun userInputEnable(enable: Boolean) {
        Logger.d(TAG, "userInputEnable: $enable")
        getParentViewPager()?.isUserInputEnabled = enable
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        Logger.d(TAG, "dispatchTouchEvent: $ev")

        // With zero or one banner there is nothing to swipe, so the parent ViewPager2 keeps normal
        // touch handling.
        if (count <= 1) return super.dispatchTouchEvent(ev)

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                iniX = ev.x
                iniY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                val xDistance = ev.x - iniX
                val yDistance = ev.y - iniY

                // A move counts as horizontal when its x offset since ACTION_DOWN is at least its
                // y offset, so an exact diagonal goes to the banner.
                if (abs(xDistance) >= abs(yDistance)) {
                    stopAutoScroll()
                    // 横向滑动
                    userInputEnable(false)
                    disallowIntercept(true)
                } else {
                    Logger.d(TAG, "dispatchTouchEvent: not hor")
                    disallowIntercept(false)
                    userInputEnable(true)
                    // Returning false without calling super keeps this vertical move away from the
                    // banner's children.
                    return false
                }
            }

            else -> {
                // ACTION_UP, ACTION_CANCEL and every other non-down, non-move action give input
                // back to the parent pager. Auto-scroll is not restarted here.
                userInputEnable(true)
                disallowIntercept(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        pager.registerOnPageChangeCallback(pageChangeCallback)
        // The Handler queue is emptied on detach, so the loop is started again on reattach if
        // there is more than one banner.
        if (count > 1) startAutoScroll()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.d(TAG, "onDetachedFromWindow: ")
        handler.removeCallbacksAndMessages(null)
        pager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Height is width / 3.55, truncated: a width of 1080 px gives 304 px, forced as an EXACTLY
        // spec.
        val height = (width / 3.55f).toInt()
        super.onMeasure(
            widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    fun setData(data: List<Banner>) {
        // Equal lists leave the pager and auto-scroll untouched, so rebinding the same data does
        // not reset the position.
        if (data == bannerAdapter.getData()) {
            Logger.d(TAG, "setData: same")
            return
        }
        count = data.size
        // Cancels any running loop before the branches below decide whether to start it again.
        handler.removeCallbacks(autoRunnable)
        if (data.isNotEmpty()) {
            this.visibility = VISIBLE
            bannerAdapter.setData(data)
            val size = data.size
            if (size == 1) {
                indicator.visibility = View.GONE
            } else {
                // Starts near the middle of the adapter's range, rounded down to a multiple of
                // size so the first page is banner 0. If itemCount were 1001 and size 3, this
                // gives 500 - 2 = 498.
                pager.setCurrentItem((bannerAdapter.itemCount / 2).let { it - it % size }, false)
                indicator.visibility = View.VISIBLE
                indicator.setIndicatorCount(size)
                indicator.setSelectedPosition(0)
                startAutoScroll()
            }
        } else {
            this.visibility = GONE
        }
    }

    private val autoRunnable = object : Runnable {
        override fun run() {
            pager.setCurrentItem(pager.currentItem + 1, true)
            // Reposts itself after each advance, so one posted instance keeps the loop going until
            // the Handler is cleared.
            handler.postDelayed(this, PLAY_INTERVAL)
        }
    }

    fun startAutoScroll() {
        if (count == 0) return
        // Clears pending posts first so repeated calls never stack several loops.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(autoRunnable, PLAY_INTERVAL)
    }

    fun stopAutoScroll() {
        handler.removeCallbacksAndMessages(null)

    }
}
