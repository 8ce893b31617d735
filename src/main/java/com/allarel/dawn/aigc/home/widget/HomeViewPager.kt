/*
 * Extends ViewPager to decide, on each move event, whether a drag is handled by the pager or left
 * to its children, using the host HomeFragment's childInfo position. A down event records the
 * start point. Each move compares total travel from that point to classify the drag as vertical or
 * horizontal, and compares its x with the previous event's x to get the direction. Vertical drags
 * go to the ViewPager's default handling.
 */
package com.allarel.dawn.aigc.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.home.fragment.HomeFragment
import kotlin.math.abs

class HomeViewPager : ViewPager {

    private companion object{
        const val TAG = "HomeViewPager"
    }

    /**
     * Must be set through setHost before the first horizontal move event arrives, since both touch
     * methods read host.childInfo then.
     */
    private lateinit var host: HomeFragment
    private var isSwipeEnabled = false
    private var startX = 0F
    private var startY = 0F
    /**
     * Holds the x of the previous event and is updated on each move. This means left reflects only
     * the latest step, not the whole drag.
     */
    var downX = 0F

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setHost(homeFragment: HomeFragment) {
        host = homeFragment
    }

    fun setSwipeEnabled(enabled: Boolean) {
        isSwipeEnabled = enabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            when(ev.action){
                MotionEvent.ACTION_DOWN -> {
                    startX = ev.x
                    startY = ev.y
                    downX = startX
                }

                MotionEvent.ACTION_MOVE -> {
                    var x = ev.x
                    val y = ev.y
                    // dx and dy are measured from the down point. Example: down at (100,100), then
                    // a move to (90,104), gives dx 10 and dy 4, so the drag is horizontal and left
                    // is true.
                    val dx = abs(x-startX)
                    val dy = abs(y-startY)
                    val left = ev.x < downX
                    downX = ev.x

                    if (dy>=dx){
                        Logger.d(TAG, "onInt: vertical")
                        return super.onInterceptTouchEvent(ev)
                    }
                    val (position, rec) = host.childInfo
                    Logger.d(TAG, "onInterceptTouchEvent() position = $position, rec = $rec, left = $left")

                    // Take over horizontal swipes away from the edge positions
                    if (position==11&&!left) {
                        // Returning true intercepts the gesture from child views, so later events
                        // of it reach onTouchEvent.
                        return true
                    }else if (position==13&&left) {
                        return true
                    }
                }
            }
            return super.onInterceptTouchEvent(ev)
        }catch (e:Throwable){
            // Any error, including reading host before setHost, results in no interception for
            // this event.
            e.printStackTrace()
            return false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when(ev.action){
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                downX = startX
            }

            MotionEvent.ACTION_MOVE -> {
                val x = ev.x
                val y = ev.y
                val dx = abs(x-startX)
                val dy = abs(y-startY)
                val left = ev.x < downX
                downX = ev.x

                if (dy>=dx){
                    Logger.d(TAG, "onTouchEvent onInt: vertical")
                    return super.onTouchEvent(ev)
                }

                val (position, rec) = host.childInfo
                Logger.d(TAG, "onTouchEvent() position = $position, rec = $rec, left = $left")
                // At position 13, a rightward step is consumed here and never reaches ViewPager,
                // so the pager does not scroll for it.
                if (position==13&&!left){
                    return true
                }
            }
        }
        return super.onTouchEvent(ev)
    }

}
