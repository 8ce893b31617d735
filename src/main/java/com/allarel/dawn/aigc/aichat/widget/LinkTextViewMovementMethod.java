/*
 * Handles taps on clickable spans in a TextView. A touch is first mapped to a character offset,
 * and the spans there are looked up. On release, a press held past the long-press timeout is
 * consumed without a click. Otherwise the listener may claim the URL, and if it doesn't, the first
 * span's onClick runs. Touches away from any span go to Touch for scrolling and report the event
 * as not handled.
 */
package com.allarel.dawn.aigc.aichat.widget;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * @Desc : 链接长按时，忽略点击回调
 **/
public class LinkTextViewMovementMethod extends LinkMovementMethod {

    private LinkClickListener mListener;
    /**
     * Time of the last ACTION_DOWN that landed on a span, compared against on ACTION_UP.
     */
    private long mLastActionDownTime;

    public LinkTextViewMovementMethod(LinkClickListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // Moves and cancels skip the span lookup and only scroll.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return Touch.onTouchEvent(widget, buffer, event);
        }
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Turns view coordinates into layout coordinates by removing padding and adding scroll:
        // touch x 50, padding 10, scroll 0 gives 40.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        // A zero-width range at off returns the spans covering that character.
        ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
        if (spans.length != 0) {
            if (action == MotionEvent.ACTION_UP) {
                // Down at 1000 ms and up at 1600 ms with a 500 ms timeout gives 600 > 500, so the
                // release is consumed and no click fires.
                if (System.currentTimeMillis() - mLastActionDownTime > ViewConfiguration.getLongPressTimeout()) {
                    return true;
                }

                // Stays null for clickable spans that are not URLSpan, so the listener then
                // receives null.
                String url = null;
                if (spans[0] instanceof URLSpan) {
                    URLSpan urlSpan = (URLSpan) spans[0];
                    url = urlSpan.getURL();
                }

                // When the listener returns true, it replaces the span's own onClick.
                if (mListener != null && mListener.onLinkClick(url)) {
                    return true;
                }

                spans[0].onClick(widget);
            } else if (action == MotionEvent.ACTION_DOWN) {
                mLastActionDownTime = System.currentTimeMillis();
            }

            return true;
        } else {
            Touch.onTouchEvent(widget, buffer, event);
            // Returning false reports the touch as not handled by this method.
            return false;
        }
    }
}
