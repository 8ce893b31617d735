/*
 * A ViewPager that never pages in response to the user's finger. It reports no touch as handled.
 * It can claim a touch stream for itself only when its swipe flag is on, and then only for a
 * mainly leftward drag on the first page. The flag starts off. While it is off, every touch goes
 * straight to the child views.
 */
package com.allarel.dawn.aigc.base.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.allarel.dawn.aigc.base.utils.Logger;

public class NoSlideViewPager extends ViewPager {
    private static final String TAG = "NoSlideViewPager";
    private float startX;  // 记录按下时的X坐标
    private float startY;
    private boolean isSwipeEnabled = false; // 控制是否启用滑动
    /**
     * Device-scaled touch slop in pixels. A move must travel farther than this horizontally before
     * it counts as a leftward swipe. It is filled by init, which both constructors call.
     */
    private int mTouchSlop;

    public NoSlideViewPager(@NonNull Context context) {
        super(context);
        init();
    }

    public NoSlideViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Any exception thrown while deciding makes the method return false, so the event still
        // reaches the children.
        try {
            if (!isSwipeEnabled) {
                return false; // 禁用滑动
            }
            // This uses getAction rather than getActionMasked. Pointer-down and pointer-up codes
            // carry index bits, match neither case, and fall through to the default ViewPager
            // logic.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 记录手指按下时的X坐标
                    startX = ev.getX();
                    startY = ev.getY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    // 判断手指向哪个方向滑动
                    float endX = ev.getX();
                    float endY = ev.getY();

                    // Example with a slop of 24: a drag from (300,400) to (250,410) gives offsetX
                    // 50 and offsetY 10, and endX is less than startX. On page 0 that stream is
                    // intercepted; on any other page it is not.
                    float offsetX = Math.abs(endX - startX);
                    float offsetY = Math.abs(endY - startY);
                    //如果除了向左滑动,其他的都不需要拦截  向左滑 &&  x轴增量大于y轴,(避免上下滑时也会拦截事件)
                    if (offsetX > mTouchSlop && (offsetX > offsetY) && (endX < startX) && this.getCurrentItem() == 0) {
                        // 当前处于第一页且向左滑动，拦截事件
                        return true;
                    }
                    break;
            }
            // Every case not intercepted above is decided by ViewPager's own logic.
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returning false means even an intercepted stream is not consumed here, so touches never drag
     * pages.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 禁用滑动事件
        return false;
    }

    /**
     * 记录滑动开关请求，不改变当前的滑动状态
     *
     * @param enabled true 可用  false 不可用
     */
    public void setSwipeEnabled(boolean enabled) {
        Logger.i(TAG, "setSwipeEnabled()    enabled = " + enabled);
    }
}
