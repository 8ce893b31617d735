package com.allarel.dawn.aigc.comment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The comment input's root: it reports the soft keyboard from its own size changes, -3 when the
 * keyboard shows (the layout shrinks by more than a quarter) and -2 when it hides again.
 */
public class KeyboardLayout extends RelativeLayout {
    public static final int KEYBOARD_STATE_HIDE = -2;
    public static final int KEYBOARD_STATE_SHOW = -3;

    public interface OnKybdsChangeListener {
        void onKeyBoardStateChange(int state);
    }

    private OnKybdsChangeListener listener;
    /** Set once a first height is known; the dialog clears both flags to start over. */
    public boolean mHasInit;
    public boolean mHasKeybord;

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
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!mHasInit || oldh == 0) {
            mHasInit = true;
            return;
        }
        if (listener == null) return;
        if (!mHasKeybord && oldh - h > oldh / 4) {
            mHasKeybord = true;
            listener.onKeyBoardStateChange(KEYBOARD_STATE_SHOW);
        } else if (mHasKeybord && h - oldh > h / 4) {
            mHasKeybord = false;
            listener.onKeyBoardStateChange(KEYBOARD_STATE_HIDE);
        }
    }
}
