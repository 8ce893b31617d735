/*
 * LinearLayout for a message row. While checkable is set, it intercepts each ACTION_DOWN so child
 * views never receive the touch sequence and the row handles it itself. Otherwise, touch
 * interception and layout follow the plain LinearLayout behaviour.
 */
package com.allarel.dawn.aigc.aiedit.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * 消息区域布局，用于标记展示消息
 */
public class MessageItemView extends LinearLayout {

    private boolean checkable = false;

    public MessageItemView(Context context) {
        super(context);
    }

    public MessageItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MessageItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public boolean isCheckable() {
        return checkable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true on the down event routes it and the rest of the gesture to this view's
        // onTouchEvent. Only the down action needs testing, because once a gesture is intercepted,
        // its later events no longer reach the children.
        if (isCheckable() && ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 可勾选状态下拦截按下事件，不再传给子控件
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

}
