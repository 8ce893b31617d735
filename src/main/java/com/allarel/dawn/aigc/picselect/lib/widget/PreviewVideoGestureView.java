/*
 * Wraps one child in the zoom handling of ZoomBaseView and records the child's laid-out position
 * and size once the view is attached. The scale, matrix-update and touch-release hooks pass
 * straight to the base class, and release is also logged.
 */
package com.allarel.dawn.aigc.picselect.lib.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.allarel.dawn.aigc.base.widget.ZoomBaseView;

public class PreviewVideoGestureView extends ZoomBaseView {

    private View view;

    private OnGestureListener gestureListener;

    float currX;
    float currY;
    float currWidth;
    float currHeight;

    private float originX;
    private float originY;
    private int originWidth;
    private int originHeight;
    public static final String TAG = "VideoGestureView";

    public PreviewVideoGestureView(Context context) {
        this(context, null);
    }

    public PreviewVideoGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posting defers the read until after the pending layout pass, so the left, top, width and
        // height are laid-out values rather than zeros.
        post(new Runnable() {
            @Override
            public void run() {
                // With no child, nothing is recorded and the origin fields keep their default of
                // zero.
                if (getChildCount() > 0) {
                    view = getChildAt(0);
                    originX = view.getLeft();
                    originY = view.getTop();
                    originWidth = view.getWidth();
                    originHeight = view.getHeight();
                }
            }
        });
    }

    @Override
    public void onScaleMatrixUpdate(Matrix matrix) {
        super.onScaleMatrixUpdate(matrix);
    }

    @Override
    public void onActionUp() {
        super.onActionUp();
        Log.i(TAG, "onActionUp()");
    }

    @Override
    public void scale(float dx, float dy, float scale) {
        super.scale(dx, dy, scale);
    }

    public interface OnGestureListener {
        void onScale();
    }

    /**
     * A later call replaces the stored listener.
     */
    public void setGestureListener(OnGestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }
}
