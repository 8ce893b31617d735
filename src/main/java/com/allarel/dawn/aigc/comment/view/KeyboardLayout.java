package com.allarel.dawn.aigc.comment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The root of an input dialog that tells when the soft keyboard comes up (its height shrinks) and
 * goes down again (it grows back): KEYBOARD_STATE_SHOW, then KEYBOARD_STATE_HIDE.
 */
public class KeyboardLayout extends FrameLayout {
    public static final int KEYBOARD_STATE_SHOW = -3;
    public static final int KEYBOARD_STATE_HIDE = -2;
    public static final int KEYBOARD_STATE_INIT = -1;

    public interface OnKybdsChangeListener {
        void onKeyBoardStateChange(int state);
    }

    public boolean mHasInit;
    public boolean mHasKeybord;
    private int mHeight;
    private OnKybdsChangeListener listener;

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnkbdStateListener(OnKybdsChangeListener listener) {
        this.listener = listener;
    }

    public void setmHasInit(boolean hasInit) {
        mHasInit = hasInit;
    }

    public void setmHasKeybord(boolean hasKeybord) {
        mHasKeybord = hasKeybord;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!mHasInit) {
            mHasInit = true;
            mHeight = b;
            notifyState(KEYBOARD_STATE_INIT);
        } else {
            mHeight = Math.max(mHeight, b);
        }
        if (mHasInit && mHeight > b) {
            mHasKeybord = true;
            notifyState(KEYBOARD_STATE_SHOW);
        }
        if (mHasInit && mHasKeybord && mHeight == b) {
            mHasKeybord = false;
            notifyState(KEYBOARD_STATE_HIDE);
        }
    }

    private void notifyState(int state) {
        if (listener != null) listener.onKeyBoardStateChange(state);
    }
}
