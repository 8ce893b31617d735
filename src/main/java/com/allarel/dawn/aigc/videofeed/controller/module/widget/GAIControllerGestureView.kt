/*
 * Adds feed-specific touch handling on top of ControllerGestureView. When isFeedDetailPlay is set
 * and a PicturePlayModule is attached, onInterceptTouchEvent claims horizontal drags that push
 * past the first picture (child type 11) or the last (child type 13). The nested-scroll callbacks
 * hand every decision to a NestScrollCustomConsumedHelp keyed on the same two types. startX,
 * startY and downX are shared by the intercept and touch paths, and each is reset on ACTION_DOWN.
 * A separate helper pair places a large like image at a touch point, animates it away, and removes
 * it once the animation ends.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.widget

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.FrameLayout
import android.widget.ImageView

import com.allarel.dawn.aigc.base.common.NestScrollCustomConsumedHelp
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.videofeed.controller.module.pictureplay.PicturePlayModule
import com.allarel.dawn.aigc.videofeed.utils.AnimUtils
import com.allarel.dawn.aigc.videopage.R

import java.util.Random
import kotlin.math.abs

class GAIControllerGestureView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) :
    ControllerGestureView(context, attrs) {
    /**
     * Supplies the current child type; while it is null, interception is left to the superclass
     * and the nested-scroll helper sees -1.
     */
    var playModule: PicturePlayModule? = null
    /**
     * Must be true, together with a non-null playModule, for onInterceptTouchEvent to apply its
     * edge rules.
     */
    var isFeedDetailPlay = false

    companion object {
        private const val TAG = "GAIControllerGestureView"
    }

    init {
        init()
    }

    /**
     * Width and height of the like image in pixels, passed straight to FrameLayout.LayoutParams.
     */
    private val likeViewSize = 330
    /**
     * Rotation picked at random for each like; Random().nextInt(3) yields an index from 0 to 2, so
     * only these three angles occur.
     */
    private val angles = intArrayOf(-30, 0, 30)
    override fun onDoubleClick(e: MotionEvent?) {
        super.onDoubleClick(e)
        Logger.i(TAG, "onDoubleClick()")
    }

    private fun addLikeView(e: MotionEvent) {
        val likeView = ImageView(context)
        likeView.setImageResource(R.drawable.big_like)
        addView(likeView)
        val params = FrameLayout.LayoutParams(likeViewSize, likeViewSize)
        // Centres the image horizontally on the touch and puts its bottom edge at the touch point:
        // a tap at (500, 800) gives a left margin of 335 and a top margin of 470.
        params.leftMargin = e.x.toInt() - likeViewSize / 2
        params.topMargin = e.y.toInt() - likeViewSize
        likeView.layoutParams = params
        //执行动画
        playAnim(likeView)
    }

    private fun init() {
    }

    private fun playAnim(likeView: View) {
        // AnimationSet(true) makes every child animation use the set's interpolator. The last
        // three entries pass identical 500 and 300 arguments, which keeps the enlarge, fade and
        // drift in step.
        val set = AnimationSet(true)
        val rotate = AnimUtils.rotateAnim(0, 0, angles[Random().nextInt(3)])
        set.addAnimation(rotate)
        val scale = AnimUtils.scaleAnim(100, 2f, 1f, 0)
        set.addAnimation(scale)
        val alpha = AnimUtils.alphaAnim(0f, 1f, 100, 0)
        set.addAnimation(alpha)
        val scale1 = AnimUtils.scaleAnim(500, 1f, 1.8f, 300)
        set.addAnimation(scale1)
        val alpha1 = AnimUtils.alphaAnim(1f, 0f, 500, 300)
        set.addAnimation(alpha1)
        val translation = AnimUtils.translationAnim(500, 0f, 0f, 0f, -400f, 300)
        set.addAnimation(translation)
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Removal is posted to the message queue rather than done inside the callback, so
                // the parent's child list does not change while the animation is still finishing.
                Handler().post { this@GAIControllerGestureView.removeView(likeView) }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        likeView.startAnimation(set)
    }

    /**
     * Maps the play module's child type to position checks: 11 counts as the first block, 13 as
     * the last, and -1 (no module) as neither. The three nested-scroll overrides below forward to
     * it unchanged, so every consume and fling decision is made there.
     */
    private val nestScrollConsumerHelp = NestScrollCustomConsumedHelp(
        hosBlock = { playModule?.getChildType() ?: -1 },
        isFirstBlock = { it == 11 },
        isLastBlock = { it == 13 }
    )
    override fun onStartNestedScroll(
        child: View,
        target: View,
        nestedScrollAxes: Int,
    ): Boolean {
        return nestScrollConsumerHelp.onStartNestedScroll(child, target, nestedScrollAxes)
    }

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
    ) {
        nestScrollConsumerHelp.onNestedPreScroll(target, dx, dy, consumed)
    }

    override fun onNestedPreFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        return nestScrollConsumerHelp.onNestedPreFling(target, velocityX, velocityY)
    }

    private var startX = 0F
    private var startY = 0F
    var downX = 0F
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Outside detail play, or before a module is attached, every event goes straight to the
        // superclass.
        if (!isFeedDetailPlay || this.playModule == null) return super.onInterceptTouchEvent(ev)

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.getX()
                startY = ev.getY()
                downX = startX
            }

            MotionEvent.ACTION_MOVE -> {
                val endX = ev.getX()
                val endY = ev.getY()
                val disX = abs(endX - startX)
                val disY = abs(endY - startY)
                // Compared with the ACTION_DOWN position, which this method never advances, so
                // left reflects the whole gesture so far.
                val left = ev.getX() < downX
                // Only mostly horizontal moves are examined; ties and vertical moves fall through
                // to the superclass.
                if (disY < disX) {
                    val position = playModule?.getChildType()
                    Logger.d(
                        TAG,
                        "onInterceptTouchEvent() position = $position left = $left"
                    )
                    //在第一个页面左滑时 禁摸主滑动，拦截传递子View
                    if (position != null) {
                        // Example: down at x=200, then a move to x=260 with y unchanged gives disX
                        // 60, disY 0 and left false. On type 11 that move is intercepted, so the
                        // parent takes a rightward drag past the first block. On type 13 only a
                        // leftward drag is taken.
                        if (position == 11  && !left) {
                            return true
                        }
                        //页面在最右边时 禁摸主滑动
                        else if (position == 13  && left) {
                            return true
                        }
                    }
                } else {
                    Logger.d(TAG, "onInt: vertical")
                }
            }

            MotionEvent.ACTION_UP -> {}
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Tracks the same gesture fields as onInterceptTouchEvent, but every path ends in
     * super.onTouchEvent, so the result is always the superclass's and this method only updates
     * state and logs.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.getX()
                startY = ev.getY()
                downX = startX
            }

            MotionEvent.ACTION_MOVE -> {
                val endX = ev.getX()
                val endY = ev.getY()
                val disX = abs(endX - startX)
                val disY = abs(endY - startY)
                val left = ev.getX() < downX
                // Advanced on each move here, unlike in the intercept path, so later left values
                // compare against the previous event rather than the down point.
                downX = ev.getX()
                if (disY < disX) {
                    Logger.d(
                        TAG,
                        "onInterceptTouchEvent() position = " + playModule?.getChildType() + ", left = " + left
                    )
                } else {
                    Logger.d(TAG, "onInt: vertical")
                    return super.onTouchEvent(ev)
                }
            }

            MotionEvent.ACTION_UP -> {}
        }
        return super.onTouchEvent(ev)
    }

}
