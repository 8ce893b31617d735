/*
 * Keeps a swipe inside this Banner from also moving an enclosing ViewPager2 or scrolling parent.
 * Each MOVE is classed by its offset from the last DOWN. A horizontal move stops autoplay and
 * locks the parents out, while a vertical one hands control back and withholds the event from the
 * banner. Any other action after DOWN unlocks the parents.
 */
package com.allarel.dawn.aigc.reward.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.allarel.dawn.aigc.base.utils.Logger
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import kotlin.math.abs

class RewardBanner<T, BA : BannerAdapter<T, out RecyclerView.ViewHolder>> @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
) : Banner<T, BA>(context, attrs) {

    companion object {
        private const val TAG = "RewardBanner"
    }

    private var iniX = 0f
    private var iniY = 0f

    private fun disallowIntercept(intercept: Boolean) {
        parent?.requestDisallowInterceptTouchEvent(intercept)
    }

    /**
     * Walks up the ancestors to the nearest ViewPager2, and returns null when there is none.
     */
    private fun getParentViewPager(): ViewPager2? {
        var parent = parent
        while (parent != null && parent !is ViewPager2) {
            parent = parent.parent
        }
        return parent as? ViewPager2
    }

    private fun userInputEnable(enable: Boolean) {
        Logger.d("RewardBanner", "userInputEnable: $enable")
        getParentViewPager()?.isUserInputEnabled = enable
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        Logger.d(TAG, "dispatchTouchEvent: $ev")
        // With one item or none there is nothing to swipe, so events pass through untouched.
        if (itemCount <= 1) {
            return super.dispatchTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                iniX = ev.x
                iniY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val diffX = ev.x - iniX
                val diffY = ev.y - iniY
                // Example: DOWN at (100,100) and MOVE at (130,110) give 30 against 10, so the move
                // is horizontal; equal offsets also count as horizontal.
                if (abs(diffX) >= abs(diffY)) {
                    stop()
                    userInputEnable(false) //解决和ViewPager2滑动冲突问题
                    disallowIntercept(true) //解决和滚动布局滑动冲突问题
                } else {
                    Logger.d(TAG, "dispatchTouchEvent: not hor")
                    disallowIntercept(false) //解决和滚动布局滑动冲突问题
                    userInputEnable(true) //解决和ViewPager2滑动冲突问题
                    // Returning false skips super, so the banner never sees this MOVE.
                    return false
                }
            }
            else -> {
                userInputEnable(true) //解决和ViewPager2滑动冲突问题
                disallowIntercept(false) //解决和滚动布局滑动冲突问题
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
