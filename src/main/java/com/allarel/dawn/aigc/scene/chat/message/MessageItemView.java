/*
 * List item container that can take touches away from its children. When checkable is set, the
 * item itself handles taps instead of the views inside it.
 */
package com.allarel.dawn.aigc.scene.chat.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class MessageItemView extends LinearLayout {
    //上层设置是否把子View的点击事件拦截下来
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

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(isCheckable()) {
            // Claiming the gesture at ACTION_DOWN sends that event and the rest of the gesture to
            // this view's onTouchEvent, so children never see it. Other actions, or the flag being
            // unset, fall back to normal LinearLayout handling.
            if(ev.getAction() == MotionEvent.ACTION_DOWN){
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }
}
