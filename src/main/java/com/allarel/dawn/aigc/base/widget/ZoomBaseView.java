package com.allarel.dawn.aigc.base.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Gesture container for players and previews: single tap, double tap, long press (at the side
 * or in the middle) and release go to an OnGestureListener; a pinch zooms the first child, which
 * springs back to its own size when the fingers are lifted.
 */
public class ZoomBaseView extends FrameLayout {

    /** A long press within this share of the width from either edge counts as a side press. */
    private static final float SIDE_RATIO = 0.25f;
    private static final float MAX_SCALE = 4f;

    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    private final Matrix matrix = new Matrix();
    private float currentScale = 1f;
    private OnGestureListener onGestureListener;

    public ZoomBaseView(Context context) {
        this(context, null);
    }

    public ZoomBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onSingleClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                onDoubleClick(e);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                float x = e.getX();
                int width = getWidth();
                boolean isSide = x < width * SIDE_RATIO || x > width * (1 - SIDE_RATIO);
                ZoomBaseView.this.onLongPress(isSide);
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale(detector.getFocusX(), detector.getFocusY(), detector.getScaleFactor());
                return true;
            }
        });
    }

    public void setOnGestureListener(OnGestureListener onGestureListener) {
        this.onGestureListener = onGestureListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            onActionUp();
        }
        return true;
    }

    /** Zooms by the given factor around (dx, dy), keeping the total between 1x and MAX_SCALE. */
    public void scale(float dx, float dy, float scale) {
        float target = Math.max(1f, Math.min(MAX_SCALE, currentScale * scale));
        float factor = target / currentScale;
        if (factor == 1f) {
            return;
        }
        currentScale = target;
        matrix.postScale(factor, factor, dx, dy);
        onScaleMatrixUpdate(matrix);
    }

    /** Applies the zoom matrix to the first child. */
    public void onScaleMatrixUpdate(Matrix matrix) {
        if (getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        float[] values = new float[9];
        matrix.getValues(values);
        child.setPivotX(0f);
        child.setPivotY(0f);
        child.setScaleX(values[Matrix.MSCALE_X]);
        child.setScaleY(values[Matrix.MSCALE_Y]);
        child.setTranslationX(values[Matrix.MTRANS_X]);
        child.setTranslationY(values[Matrix.MTRANS_Y]);
    }

    /** Called when the fingers are lifted: the zoom is undone and the listener told. */
    public void onActionUp() {
        if (currentScale != 1f) {
            currentScale = 1f;
            matrix.reset();
            onScaleMatrixUpdate(matrix);
        }
        if (onGestureListener != null) {
            onGestureListener.onActionUp();
        }
    }

    protected void onSingleClick() {
        if (onGestureListener != null) {
            onGestureListener.onSingleClick();
        }
    }

    protected void onDoubleClick(MotionEvent e) {
        if (onGestureListener != null) {
            onGestureListener.onDoubleClick(e);
        }
    }

    protected void onLongPress(boolean isSide) {
        if (onGestureListener != null) {
            onGestureListener.onLongPress(isSide);
        }
    }

    public interface OnGestureListener {
        void onSingleClick();

        void onDoubleClick(MotionEvent e);

        void onLongPress(boolean isSide);

        void onActionUp();
    }
}
