/*
 * Decides which horizontal drags this layout takes from the card pager it wraps.
 * onInterceptTouchEvent records each gesture's start on ACTION_DOWN. It leaves moves that are at
 * least as vertical as horizontal to default handling. It intercepts a move only when the move's
 * direction and the pager's current item match one of the two checks below. Until SwipeCardModule
 * sets binding, no move is intercepted, and every ACTION_UP turns pager input back on.
 */
package com.allarel.dawn.aigc.scene.square.module.profile.topprofile.swipecardmodule

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.scene.square.databinding.TopProfileLayoutBinding

/**
 * 控制viewpager左右滑动，处理滑动手势冲突
 */
class CardContainerView: RelativeLayout {

    companion object {
        private const val TAG = "CardContainerView"
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    private var startX: Float = 0f
    private var startY: Float = 0f
    var downX: Float = 0f

    var binding: TopProfileLayoutBinding? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val currentPage = binding?.bannner?.currentItem
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                downX = ev.x
            }
            MotionEvent.ACTION_UP -> {
                binding?.bannner?.isUserInputEnabled = true
            }
            MotionEvent.ACTION_MOVE -> {
                val endX = ev.x
                val endY = ev.y
                // Distances run from the ACTION_DOWN point, so the test covers the whole gesture
                // so far; equal distances, including no movement at all, count as vertical.
                val distanceX = Math.abs(endX - startX)
                val distanceY = Math.abs(endY - startY)

                // Direction compares only with the previous event, because downX moves on each
                // ACTION_MOVE; a still finger is neither left nor right.
                val isMoveLeft = ev.x < downX
                val isMoveRight = ev.x > downX
                downX = ev.x

                //event band in Y, vertical movement
                if (distanceY >= distanceX) {
                    Logger.d(TAG, "onInterceptTouchEvent(): vertical")
                    return super.onInterceptTouchEvent(ev)
                }

                val maxPage = binding?.bannner?.adapter?.itemCount

                //向左拖动，到最后一页
                if (isMoveLeft && currentPage!=null && currentPage == (maxPage?:-1)) {
                    return true;
                }

                //向右拖动，到第一页
                if (isMoveRight && currentPage!=null && currentPage == 0) {
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
