/*
 * Turns horizontal flings on a RelativeLayout into left or right swipe calls. onTouchEvent passes
 * each event to a GestureDetector that reports back to this class. onDown returning true lets the
 * detector follow the gesture to its end. onFling then compares the start and end points of the
 * gesture.
 */
package com.allarel.dawn.aigc.videofeed.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FeedContainerView extends RelativeLayout implements GestureDetector.OnGestureListener {


    private static final String TAG="FeedContainerView";

    private GestureDetector gestureDetector;
    private float initialX, initialY;
    private float touchSlop;
    private boolean isLevel=false;


    public FeedContainerView(@NonNull Context context){
        this(context,null);
    }

    public FeedContainerView(@NonNull Context context, @Nullable AttributeSet attrs){
        super(context,attrs);
        init();
    }

    private void init() {
        gestureDetector = new GestureDetector(getContext(), this);
        // Reads the device's touch slop, scaled to pixels for the screen density.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
    // The detector must see every event, starting with ACTION_DOWN, to track the gesture, so it
    // runs before the superclass handler.
    boolean handled = gestureDetector.onTouchEvent(event);
    return super.onTouchEvent(event) || handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
    // Keeps the ViewGroup default, so children get touches first and this view's onTouchEvent sees
    // only what they leave unhandled.
    return super.onInterceptTouchEvent(event);
    }

    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    @Override
    public boolean onDown(@NonNull MotionEvent e) {
    // Returning true makes the detector report ACTION_DOWN as handled, so this view keeps getting
    // the move and up events that onFling needs.
    return true;
    }

    @Override
    public void onShowPress(@NonNull MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(@NonNull MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(@NonNull MotionEvent e) {
    }

    @Override
    public boolean onFling(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
        Log.i(TAG,"onFling()---------->");
        try {
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            // Example: a start at (100,200) and an end at (250,230) give diffX=150 and diffY=30.
            // That is horizontal and over 100, so onSwipeRight runs. Vertical or shorter moves
            // return false.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_THRESHOLD) {
                    if (diffX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    return true;
                }
            }
            return false;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }


    private void onSwipeRight() {
        Log.i(TAG,"onSwipeRight()");
    }

    private void onSwipeLeft() {
        Log.i(TAG,"onSwipeLeft()");
    }
}
