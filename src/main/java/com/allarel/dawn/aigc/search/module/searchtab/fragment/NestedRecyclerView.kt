/*
 * Lets the parent take drags that are mostly vertical and keeps it from intercepting mostly
 * horizontal ones, comparing travel from the touch-down point.
 */
package com.allarel.dawn.aigc.search.module.searchtab.fragment

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 嵌套滑动的问题，内部的滑动优先
 */
class NestedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Touch-down coordinates; they are not updated during moves, so each move is measured from the
     * start of the gesture.
     */
    private var mLastX = 0f
    private var mLastY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mLastX = ev.x
                mLastY = ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val xDis = abs(ev.x - mLastX)
                val yDis = abs(ev.y - mLastY)

                // Ties count as vertical: the parent may intercept, and this view does not process
                // the event. A move from (100,100) to (130,110) is 30 across and 10 down, so the
                // parent stays blocked.
                if (yDis >= xDis) {
                    parent.requestDisallowInterceptTouchEvent(false)
                    return false
                } else {
                    parent.requestDisallowInterceptTouchEvent(true)
                }

            }

            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }//end when

        // Down, up, cancel and horizontal moves still reach normal RecyclerView handling.
        return super.dispatchTouchEvent(ev)
    }
}
