/*
 * Turns a quick press and release over a TextView's clickable span into a click, and ignores holds
 * longer than the long-press timeout. A DOWN over a span stores its time in a field that the later
 * UP reads. On UP, the URL of a URLSpan, or null for any other span, goes to the optional listener
 * first. The span's onClick runs only if the listener returns false.
 */
package com.allarel.dawn.aigc.aiedit.widget;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

public class LinkTextViewMovementMethod extends LinkMovementMethod {
    private LinkClickListener mListener;
    private long mLastActionDownTime;

    public LinkTextViewMovementMethod(LinkClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // 只检测点击事件和手指抬起事件
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Shifts the event point into layout coordinates: a tap at x 50 with 16 total left
            // padding and scrollX 0 gives 34.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            // 确定用户触摸位置的文本段落
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // 获取触摸位置的ClickableSpans
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);

            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // 增加判断按下到抬起事件的时间超过长按事件时间，认为长按事件，不触发点击事件
                    if (System.currentTimeMillis() - mLastActionDownTime > ViewConfiguration.getLongPressTimeout()) {
                        return true;
                    }
                    // 触发点击事件
                    String link = null;
                    if (links[0] instanceof URLSpan) {
                        link = ((URLSpan) links[0]).getURL();
                    }
                    // 点击事件实际被消费者消费（跳转了外链），则不需继续调用系统链接跳转功能
                    if (mListener != null && mListener.onLinkClick(link)) {
                        return true;
                    }
                    links[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    mLastActionDownTime = System.currentTimeMillis();
                }
                return true;
            } else {
                Touch.onTouchEvent(widget, buffer, event);
                // Still lets Touch scroll, but reports false so the event is not marked as
                // consumed.
                return false;
            }
        }
        return Touch.onTouchEvent(widget, buffer, event);
    }
}
