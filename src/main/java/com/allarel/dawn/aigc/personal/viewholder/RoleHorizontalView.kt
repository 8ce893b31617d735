/*
 * Adds an elastic overscroll to a horizontally scrolling child. Once the child cannot scroll
 * further, a horizontal drag shifts the child's translationX by 40% of the finger movement. The
 * summed shift drives a hint group, whose text and visibility flip when the pull passes a
 * threshold taken from the group's width. When showMore is on, the OnReleaseListener hears each
 * step through onDrag. On finger up, onRelease fires if the threshold was passed, and reboundAnim
 * then eases the child back to zero. While the child is displaced, touch events stop at this view
 * and do not reach its children.
 */
package com.allarel.dawn.aigc.personal.viewholder

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.allarel.dawn.aigc.base.common.SimpleAnimatorListener
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.personal.R
import kotlin.math.abs

class RoleHorizontalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Callbacks for the pull gesture: onDrag reports whether the release threshold is currently
     * reached, along with the damped step, and onRelease fires on finger up past the threshold.
     */
    interface OnReleaseListener {
        fun onRelease()
        fun onDrag(reach: Boolean, deltaX: Float)
    }

    /**
     * Set after three counted horizontal moves; from then on the axis check is skipped, so the
     * gesture stays horizontal.
     */
    private var mConsumeMoveEvent = false
    /**
     * Counts the moves since ACTION_DOWN that passed the axis check.
     */
    private var mMoveIndex = 0

    /**
     * When false, setHintTextTranslationX does nothing, so the hint never shows, the pull never
     * accumulates and onRelease never fires.
     */
    private var showMore = true
    private var mLastX = 0f
    private var mLastY = 0f

    /**
     * Release threshold, compared against mHintLeftMargin. It is set to minus the hint group's
     * width, or to footerEnd when that width is zero; a 120 px group gives -120.
     */
    private var mOffsetWidth:Int =  footerEnd
    private var mHorizontalRecyclerView: View? = null
    /**
     * Sum of the damped drag steps since ACTION_DOWN; it is negative when the child was pulled
     * left.
     */
    private var mHintLeftMargin = 0f
    private var mListener: OnReleaseListener? = null
    private var moreGroupView:View? = null
    private var mMoreTextView: RoleMoreView? = null
    /**
     * Each frame multiplies the child's current translationX by the animated value, which runs
     * from 1 to 0 over 200 ms, so the last frame leaves the child at 0.
     */
    private val reboundAnim: ValueAnimator by lazy {
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 200
            addListener(object : SimpleAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    // Once the child is back at rest, hides the hint and tells the listener the
                    // threshold is no longer reached.
                    if (showMore) {
                        moreGroupView?.visibility = View.INVISIBLE
                        mListener?.onDrag(false, 0f)
                    }
                }
            })
            addUpdateListener {
                val percent = it.animatedValue as Float
                mHorizontalRecyclerView?.let { scrollView ->
                    scrollView.translationX *= percent
                }
            }
        }
    }

    /**
     * Accumulates the damped step and picks the hint state. With mOffsetWidth at -120, steps of
     * -50, -50 and -30 give sums of -50, -100 and -130, so only the third step shows RELEASE_MORE
     * and reports reach=true.
     */
    private fun setHintTextTranslationX(dx: Float) {
        if (!showMore) {
            return
        }
        mHintLeftMargin += dx
        if (mHintLeftMargin <= mOffsetWidth) {
            mMoreTextView?.text = RELEASE_MORE
            moreGroupView?.visibility = View.VISIBLE
            mListener?.onDrag(true, dx)
        } else {
            mMoreTextView?.text = SCROLL_MORE
            moreGroupView?.visibility = View.INVISIBLE
            mListener?.onDrag(false, dx)
        }
    }

    fun setOnReleaseListener(listener: OnReleaseListener?) {
        mListener = listener
    }

    /**
     * Routes through the one-argument addView, which keeps the layout params already set on the
     * child, so the child ends up with exactly params.
     */
    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        child.layoutParams = params
        addView(child)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Without a scroll target there is nothing to stretch, so events pass straight through.
        mHorizontalRecyclerView ?: return super.dispatchTouchEvent(ev)
        Logger.d(TAG, "dispatchTouchEvent: action=${MotionEvent.actionToString(ev.action)}")
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops the parent from intercepting before the gesture's axis is known.
                parent.requestDisallowInterceptTouchEvent(true)
                mHintLeftMargin = 0f
                mMoveIndex = 0
                mConsumeMoveEvent = false

                mLastX = ev.rawX
                mLastY = ev.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                // Moves during the rebound are ignored; they reach the children only once the
                // child is back at 0.
                if (reboundAnim.isRunning) {
                    Logger.w(TAG, "reboundAnim is running")
                    return if (mHorizontalRecyclerView!!.translationX == 0F) super.dispatchTouchEvent(ev) else true
                }
                val dx = ev.rawX - mLastX
                val dy = ev.rawY - mLastY
                // Axis check. A move that is more vertical than horizontal hands the gesture back
                // to the parent, is not counted and leaves mLastX and mLastY unchanged, so the
                // next dx is measured from the last counted point.
                if (!mConsumeMoveEvent) {
                    if (abs(dx) > abs(dy)) {
                        Logger.d(TAG, "requestDisallowInterceptTouchEvent")
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                        return super.dispatchTouchEvent(ev)
                    }
                }
                // The gesture is locked to horizontal at the third counted move, when mMoveIndex
                // reaches 3.
                mMoveIndex++
                if (mMoveIndex > 2) {
                    mConsumeMoveEvent = true
                }
                mLastX = ev.rawX
                mLastY = ev.rawY

                // Damping: a 50 px finger move shifts the child by 20 px.
                val translationDx = dx * RATIO

                // Translate the scroll view only once it cannot scroll any further in the drag direction
                if (translationDx > 0) {
                    // Finger moving right: this applies when the child is at its start or is
                    // currently shifted left. While the child can still scroll left, the shift is
                    // clamped at 0, so undoing an end-side pull does not overshoot into a
                    // start-side pull.
                    if (!mHorizontalRecyclerView!!.canScrollHorizontally(-1) || mHorizontalRecyclerView!!.translationX < 0) {
                        val right = mHorizontalRecyclerView!!.translationX + translationDx
                        mHorizontalRecyclerView!!.translationX =
                            if (mHorizontalRecyclerView!!.canScrollHorizontally(-1) && right >= 0) {
                                0f
                            } else {
                                right
                            }
                        setHintTextTranslationX(translationDx)
                    }
                } else if (translationDx < 0) {
                    // Mirror case for a leftward move: it starts an end-side pull or undoes a
                    // start-side one, clamping at 0 while the child can still scroll right.
                    if (!mHorizontalRecyclerView!!.canScrollHorizontally(1) || mHorizontalRecyclerView!!.translationX > 0) {
                        val left = mHorizontalRecyclerView!!.translationX + translationDx
                        mHorizontalRecyclerView!!.translationX =
                            if (left <= 0 && mHorizontalRecyclerView!!.canScrollHorizontally(1)) {
                                0f
                            } else {
                                left
                            }
                        setHintTextTranslationX(translationDx)
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                // If the finger lifts during the rebound, the running animation is left to finish.
                if (reboundAnim.isRunning) {
                    return if (mHorizontalRecyclerView!!.translationX == 0F) super.dispatchTouchEvent(ev) else true
                }
                // With a negative threshold, only a leftward pull whose sum is at or past it
                // triggers onRelease; a rightward pull leaves the sum positive.
                if (mOffsetWidth != 0 && mHintLeftMargin <= mOffsetWidth) {
                    mListener?.onRelease()
                }
                // Starts even when the child is already at 0, so the end listener still hides the
                // hint.
                reboundAnim.start()
            }
        }
        Logger.i(TAG, "dispatchTouchEvent: trans=${mHorizontalRecyclerView!!.translationX}")
        // While the child is shifted, the event is consumed here and the children do not receive
        // it.
        return if (mHorizontalRecyclerView!!.translationX == 0F) super.dispatchTouchEvent(ev) else true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the rebound so that it no longer updates the child after detach.
        reboundAnim.cancel()

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        mMoreTextView = findViewById(R.id.tv_more)
        moreGroupView = findViewById(R.id.more_group)
        // The square's card holds its story list (a RecyclerView) as the only child.
        mHorizontalRecyclerView = findViewById(R.id.role_scroll_view) ?: getChildAt(0)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The threshold follows the hint group's width at this size change; without a hint group,
        // mOffsetWidth keeps footerEnd.
        moreGroupView?.let {
            mOffsetWidth = -it.width
            if (mOffsetWidth ==0) {
                mOffsetWidth = footerEnd
            }
        }

    }

    /**
     * Only gates the hint and release logic; it does not change any visibility itself.
     */
    fun showMore(show: Boolean) {
        showMore = show
    }
}
