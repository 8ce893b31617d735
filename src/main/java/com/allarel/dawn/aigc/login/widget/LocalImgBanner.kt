/*
 * Shows a list of local image ids as a looping, auto-advancing banner in a ViewPager2 and keeps a
 * LocalBannerImageIndicator in step. Pager positions are reduced modulo the image count to pick
 * the dot. setData starts near the middle of the adapter's item range at a multiple of the count,
 * so dot 0 is selected first. A main-thread Handler advances one page per interval, and any
 * horizontal drag cancels it. During horizontal drags the enclosing ViewPager2 has swiping
 * disabled and the parent is told not to intercept, so the banner keeps the gesture.
 */
package com.allarel.dawn.aigc.login.widget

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
import com.allarel.dawn.aigc.login.adapter.LocalBannerAdapter
import com.allarel.dawn.aigc.login.databinding.LocalWidgetBannerBinding
import kotlin.math.abs

private const val TAG = "LocalImgBanner"
private const val PLAY_INTERVAL = 3000L // 自动播放间隔 3 秒

class LocalImgBanner : FrameLayout {
    private val binding =
        LocalWidgetBannerBinding.inflate(LayoutInflater.from(context), this)
    private val pager = binding.pager

    private val bannerAdapter = LocalBannerAdapter()

    private val handler = Handler(Looper.getMainLooper())

    /**
     * This is the number of real images and the modulus for every position-to-dot mapping. A value
     * of 0 or 1 turns off the drag handling.
     */
    private var count = 0

    private var iniX = 0f

    private var iniY = 0f

    private var touchSlop = 0

    // A page hands its indicator over after construction, so the dot-tap listener is installed here.
    var indicator: LocalBannerImageIndicator? = null
        set(value) {
            field = value
            value?.setOnItemClickListener {
                stopAutoScroll()
                // The target sits far into the repeated range at a multiple of count plus the dot.
                // With count 3, dot 1 maps to 30001, and 30001 % 3 = 1 selects dot 1 again.
                // Auto-scroll stays stopped afterwards.
                pager.currentItem = it + (count * 10000)
            }
        }


    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // With count 3, position 30001 gives dot 1.
            val index1 = position % count
            indicator?.setSelectedPosition(index1)
        }
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)


    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        pager.adapter = bannerAdapter
        pager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        Logger.d(TAG, "dispatchTouchEvent: $ev")
        // With one image or none, touches pass straight through, so auto-scroll is never stopped
        // by a drag.
        if (count <= 1) {
            return super.dispatchTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                iniX = ev.x  // 记录按下的X坐标
                iniY = ev.y  // 记录按下的Y坐标
            }

            MotionEvent.ACTION_MOVE -> {
                // 检查是否滑动方向是水平的
                val dx = ev.x - iniX
                val dy = ev.y - iniY
                // Equal movement counts as horizontal, so dx 10 with dy 10 takes the horizontal
                // branch.
                val isHorizontal = abs(dx) >= abs(dy)
                if (isHorizontal) {
                    stopAutoScroll()
                    userInputEnable(false)
                    disallowIntercept(true)
                } else {
                    Logger.d(TAG, "dispatchTouchEvent: not hor")
                    disallowIntercept(false)
                    userInputEnable(true)
                    // A vertical move returns without calling super, so the pager does not receive
                    // this move event.
                    return false
                }
            }

            else -> {
                // Up, cancel and any other action restore the parent's swiping and interception.
                // Auto-scroll is not restarted here.
                userInputEnable(true)
                disallowIntercept(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Pairs with the unregister in onDetachedFromWindow, so dot syncing resumes after the view
        // is reattached.
        pager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.d(TAG, "onDetachedFromWindow: ")
        // This drops every pending post, including autoRunnable. After reattachment, paging
        // resumes only when startAutoScroll is called again.
        handler.removeCallbacksAndMessages(null)
        pager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    fun setData(data: List<Int>) {
        // The comparison is by list contents. Identical data returns early without resetting the
        // position or restarting auto-scroll.
        if (data == bannerAdapter.getData()) {
            Logger.d(TAG, "setData: same")
            return
        }
        count = data.size
        // Any pending advance is cancelled before the pager is reconfigured.
        handler.removeCallbacks(autoRunnable)
        if (data.isEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        bannerAdapter.setData(data)
        if (count == 1) {
            indicator?.visibility = GONE
        } else {
            // For example, if itemCount were 1000 and count 3, this gives 500 - 500 % 3 = 498.
            // Since 498 % 3 = 0, the banner starts on the first image.
            var currentItem = bannerAdapter.itemCount / 2
            currentItem -= currentItem % count
            pager.setCurrentItem(currentItem, false)
            pager.offscreenPageLimit = 2
            indicator?.visibility = VISIBLE
            indicator?.setIndicatorCount(count)
            indicator?.setSelectedPosition(0)
            // Only banners with two or more images auto-scroll.
            startAutoScroll()
        }
    }

    fun startAutoScroll() {
        if (count == 0) {
            return
        }
        // Clearing first keeps at most one advance pending, however often this is called.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(autoRunnable, PLAY_INTERVAL)
    }

    fun stopAutoScroll() {
        handler.removeCallbacksAndMessages(null)
    }

    private fun disallowIntercept(intercept: Boolean) {
        parent?.requestDisallowInterceptTouchEvent(intercept)
    }

    private fun getParentViewPager(): ViewPager2? {
        var vp: View? = parent as? View
        // Walks up the ancestors to the nearest ViewPager2 and returns null when there is none.
        while (vp != null && vp !is ViewPager2) {
            vp = vp.parent as? View
        }
        return (vp as? ViewPager2)
    }

    private fun userInputEnable(enable: Boolean) {
        Logger.d(TAG, "userInputEnable: $enable")
        getParentViewPager()?.setUserInputEnabled(enable)
    }

    private val autoRunnable = object : Runnable {
        override fun run() {
            // The runnable reposts itself every interval until the handler is cleared. The modulo
            // mapping keeps the dots cycling as the position grows.
            val currentItem = pager.currentItem + 1
            pager.setCurrentItem(currentItem, true)
            handler.postDelayed(this, PLAY_INTERVAL)
        }
    }

}
