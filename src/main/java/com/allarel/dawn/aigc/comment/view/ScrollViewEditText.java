/*
 * An EditText that scrolls its own text inside a scrolling parent. While it is being touched it
 * asks the parent not to intercept. Once its vertical scroll reaches the top or the computed
 * bottom, it lets the parent intercept again and cancels its own further events until the next
 * press. onMeasure sets the bottom offset that onScrollChanged compares against.
 */
package com.allarel.dawn.aigc.comment.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class ScrollViewEditText extends EditText {
    private int mOffsetHeight;
    private boolean mBottomFlag=false;//标记是否到达了底部或顶部

    public ScrollViewEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ScrollViewEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollViewEditText(Context context) {
        super(context);
        init();
    }

    private void init() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action=event.getAction();
        if(action==MotionEvent.ACTION_DOWN){
            // Each new press clears the edge flag, so the text can scroll again after an edge was
            // reached.
            mBottomFlag=false;
        }
        // Once an edge was hit, later events of the same gesture arrive as cancels, so the text
        // stops reacting.
        if(mBottomFlag) event.setAction(MotionEvent.ACTION_CANCEL);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Largest vertical scroll offset. For example, a layout height of 500 plus padding of 20
        // and 20, minus a measured height of 300, gives 240.
        mOffsetHeight=getLayout().getHeight()+getTotalPaddingTop()+getTotalPaddingBottom()-getMeasuredHeight();
    }

    @Override
    public void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
        if(vert==mOffsetHeight||vert==0){
            getParent().requestDisallowInterceptTouchEvent(false);
            mBottomFlag=true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean touchEvent=super.onTouchEvent(event);
        // At an edge this request is skipped, so the parent keeps the interception allowed by
        // onScrollChanged.
        if(!mBottomFlag)getParent().requestDisallowInterceptTouchEvent(true);
        return touchEvent;
    }
}
