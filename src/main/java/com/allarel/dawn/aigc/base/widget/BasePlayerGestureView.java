/*
 * A RelativeLayout that turns raw touches into player gestures once none of its children has
 * consumed an event. A down marks BEGIN. The first move past the touch slop locks the gesture as
 * SEEKING for horizontal drags, or BRIGHTNESS or AUDIO for vertical drags on the left or right
 * half. Every later move goes to the matching overridable hook. An up that barely moved counts as
 * a tap and starts a timer of DOUBLE_CLICK_INTERVAL. When the timer fires, one tap reports a
 * single click and two taps report a double click. The click hooks forward to an optional
 * OnGestureListener.
 */
package com.allarel.dawn.aigc.base.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * 播放器手势view .<br>
 * 手势包括以下几个:<br>
 * 1.单击：执行 onTouchBegin()->onTouchEnd();<br>
 * 2.双击：执行 onTouchBegin()->onDoubleClick<br>
 * 3.长按:执行 onTouchBegin()-> onTouchEnd();<br>
 * 4.向左右上下滑动:执行 onTouchBegin()->handleGesture<br>
 */

public class BasePlayerGestureView extends RelativeLayout {
    /**
     * The current gesture classification. It is reset to IDLE on every up or cancel.
     */
    protected GestureStatus mGestureStatus = GestureStatus.IDLE;
    private static final String TAG = "VideoPlayerGestureView";
    private float mTouchSlop;//判断是点击还是拖动手势的敏感度
    /**
     * A value of -1 means no down has been recorded since the last up or cancel.
     */
    private float mDownBeginX = -1, mDownBeginY = -1;// 手势开始坐标
    public int DOUBLE_CLICK_MSG = 0x3e9;//双击事件消息code
    /**
     * This is static and not final, so a change affects every instance.
     */
    public static long DOUBLE_CLICK_INTERVAL = 200;//允许间隔的点击事件
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            onDoubleCheckTimeout(BasePlayerGestureView.this);
        }
    };
    /**
     * Counts the taps in the current window. executeTouchEvent resets it to 0.
     */
    private int clickCount = 0;
    private boolean isFirstClick = true;
    private ValueAnimator animator;

    /**
     * Set on each up or cancel. The timer reads it later, so a double click reports the position
     * of the second tap.
     */
    private float x, y; //用于记录点击事件发生的坐标，单击事件取坐标时要用到

    public static Handler getGestureHandler(BasePlayerGestureView gestureView) {
        return gestureView.handler;
    }

    /**
     * The two- and three-argument constructors call this; the one-argument constructor reaches it
     * through the two-argument one.
     */
    public void init(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        initDoubleCheckerValueAnimator();
    }

    /**
     * 点击事间隔超时 .执行对应的手势点击事件
     */
    public static void onDoubleCheckTimeout(BasePlayerGestureView targetView) {
        targetView.executeTouchEvent();
    }

    public BasePlayerGestureView(Context context) {
        this(context, null);
    }


    public BasePlayerGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BasePlayerGestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * 开始双击检测
     */
    private void executeDoubleChecker() {
        // Only the first tap schedules the timeout message; taps inside the window just raise the
        // count. Example: a tap at 0 ms posts the message for 200 ms, and a second tap at 150 ms
        // makes the count 2, so a double click fires at 200 ms.
        clickCount = clickCount + 1;
        if (clickCount == 1) {
            Message msg = handler.obtainMessage();
            handler.sendMessageDelayed(msg, DOUBLE_CLICK_INTERVAL);
        }
    }

    /**
     * 开始执行对应的点击事件
     */
    private void executeTouchEvent() {
        // A count of 3 or more matches neither branch, so nothing is reported and the count is
        // cleared.
        if (clickCount == 1) {
            //单击事件
            onTouchEnd(mGestureStatus, x, y);
        } else if (clickCount == 2) {
            //双击事件
            onDoubleClick(mGestureStatus, x, y);
        }
        clickCount = 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The offsets are relative to the last recorded down. The down branch below does not use
        // them.
        float downMoveX = ev.getX();
        float downMoveY = ev.getY();
        float dx = downMoveX - mDownBeginX;
        float dy = downMoveY - mDownBeginY;

        //分发  
        if (super.dispatchTouchEvent(ev)) {
            // An event a child consumes skips all gesture tracking and does not change
            // mGestureStatus.
            return true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // onTouchBegin runs before the state and start coordinates for the new down are
                // recorded.
                onTouchBegin(ev.getX(), ev.getY());
                mGestureStatus = GestureStatus.BEGIN;
                mDownBeginX = ev.getX();
                mDownBeginY = ev.getY();
                //进行某些前置初始化  
                handleGestureStart();

                break;
            case MotionEvent.ACTION_MOVE:
                //坐标判断  当前移动坐标 - 初始点击坐标 = 移动点击事件: dx: X轴左右移动,dy: Y轴上下移动  
                if (mGestureStatus == GestureStatus.BEGIN || mGestureStatus == GestureStatus.IDLE) {
                    // Classification happens only while the state is BEGIN or IDLE, so a gesture
                    // stays locked once chosen. Example with a slop of 24: dx of -40 and dy of 10
                    // give SEEKING. dx of 5 and dy of 60 with the down at x=100 in a
                    // 1080-pixel-wide view give BRIGHTNESS. Equal offsets choose neither, and the
                    // state stays BEGIN.
                    float _dx = Math.abs(dx);
                    float _dy = Math.abs(dy);
                    Log.i(TAG, "mTouchSlop = " + mTouchSlop);
                    //判断当前手势属于哪种手势
                    //左右
                    if (_dx > mTouchSlop && _dx > _dy) {
                        getHeight();
                        this.mGestureStatus = GestureStatus.SEEKING;
                        //上下
                    } else if (_dy > mTouchSlop && _dy > _dx) {
                        // A down exactly at the midline counts as the right half and selects
                        // AUDIO.
                        if (mDownBeginX < getWidth() / 2f) {
                            this.mGestureStatus = GestureStatus.BRIGHTNESS;
                        } else {
                            this.mGestureStatus = GestureStatus.AUDIO;
                        }
                    }
                }
                // This is called on every move, even before a gesture is classified; handleGesture
                // ignores BEGIN and IDLE. It passes the current touch position and the offset from
                // the down point.
                handleGesture(downMoveX, dx, downMoveY, dy);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Saved for executeTouchEvent, which runs later on the handler.
                x = ev.getX();
                y = ev.getY();
                float _dx = Math.abs(dx);
                float _dy = Math.abs(dy);
                //判断是实际上是否为单击事件
                if (mGestureStatus == GestureStatus.BEGIN && ev.getAction() == MotionEvent.ACTION_UP) {
                    // Only a plain up that is still in BEGIN, with both offsets under the slop,
                    // counts as a tap. A cancel or a classified drag never does.
                    if (_dx < mTouchSlop && _dy < mTouchSlop) {
                        executeDoubleChecker();
                    }
                }
                //手势结束回调
                handleGestureCompleted(mGestureStatus, dx, dy);
                // handleGestureCompleted has already received the final state. The reset below
                // prepares for the next down.
                mGestureStatus = GestureStatus.IDLE;
                this.mDownBeginX = -1;
                this.mDownBeginY = -1;

                break;
        }
        // The view always reports the event as handled, so it keeps the whole stream even when no
        // child took it.
        return true;
    }

    /**
     * 前置初始化  
     */
    public void handleGestureStart() {

    }

    //根据当前手势状态分发移动事件
    private void handleGesture(float downBeginX, float dx, float downBeginY, float dy) {
        if (mGestureStatus == GestureStatus.SEEKING) {
            handleSeeking(downBeginX, dx);
        } else if (mGestureStatus == GestureStatus.AUDIO) {
            handleVolume(downBeginY, dy);
        } else if (mGestureStatus == GestureStatus.BRIGHTNESS) {
            handleBright(downBeginY, dy);
        }
    }

    /**
     * 手势操作事件
     *
     * @param downBeginY 当前触摸点Y轴坐标
     * @param dy         相对按下位置的Y轴偏移
     */
    public void handleVolume(float downBeginY, float dy) {
        //音量处理  
    }

    public void handleBright(float downBeginY, float dy) {
        //亮度处理  
    }

    public void handleSeeking(float downBeginX, float dx) {
        //快进快退事件处理  
    }

    /**
     * 结束事件
     */
    public void handleGestureCompleted(GestureStatus gestureStatus, float dx, float dy) {

    }

    private void initDoubleCheckerValueAnimator() {
        // The animator runs from 0 to 2 over 200 ms. When its value reaches 2, it sends message 1,
        // which the handler treats as the end of the tap window.
        animator = ValueAnimator.ofInt(0, 2);
        animator.setDuration(200L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if ((int) valueAnimator.getAnimatedValue() == 2) {
                    getGestureHandler(BasePlayerGestureView.this).sendEmptyMessage(1);
                }
            }
        });
    }

    /**
     * 手势类型
     */
    public enum GestureStatus {
        BEGIN, SEEKING, AUDIO, BRIGHTNESS, IDLE
    }

    /**
     * 单击事件
     *
     * @param gestureStatus 事件
     * @param x             坐标值
     * @param y             坐标值
     */
    public void onTouchEnd(GestureStatus gestureStatus, float x, float y) {
        Log.i(TAG, "onTouchEnd()");
        // With no listener set, a single click is only logged.
        if (onGestureListener != null) {
            onGestureListener.onSingleClick();
        }
    }

    /**
     * 双击事件
     *
     * @param gestureStatus 手势状态
     * @param x             点击坐标值x
     * @param y             点击坐标值y
     */
    public void onDoubleClick(GestureStatus gestureStatus, float x, float y) {
        Log.i(TAG, "onDoubleClick()");
        if (onGestureListener != null) {
            onGestureListener.onDoubleClick();
        }
    }

    public void onTouchBegin(float downBeginX, float downBeginY) {

    }

    private OnGestureListener onGestureListener;

    public void setOnGestureListener(OnGestureListener onGestureListener) {
        this.onGestureListener = onGestureListener;
    }

    public interface OnGestureListener {
        void onSingleClick();

        void onDoubleClick();
    }
}
