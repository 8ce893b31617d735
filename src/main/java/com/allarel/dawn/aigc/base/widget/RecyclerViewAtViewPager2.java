/*
 * Shares touch drags with the parent view. On press it stops the parent from intercepting, and on
 * each move it keeps the gesture only while this list can still scroll along the drag's dominant
 * axis. On release or cancel it hands interception back, and every event still goes on to the
 * normal dispatch.
 */
package com.allarel.dawn.aigc.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 解决嵌套使用ViewPager2时划RecyclerView两边滑不过来的问题，在RecyclerView中实现了
 * {@link RecyclerViewAtViewPager2#dispatchTouchEvent(MotionEvent)}
 */

public class RecyclerViewAtViewPager2 extends RecyclerView {

    private int startX;
    private int startY;

    public RecyclerViewAtViewPager2(@NonNull Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                // Offsets are measured from the press point. E.g. pressing at x=100 and moving to
                // x=40 with little vertical change lets horizontal win, and
                // canScrollHorizontally(60) asks whether the list can scroll further toward its
                // end; if it cannot, the parent may take the drag.
                if (Math.abs(endX - startX) > Math.abs(endY - startY)) {
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(startX - endX));
                } else {
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(startY - endY));
                }
                break;
            case MotionEvent.ACTION_DOWN:
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
