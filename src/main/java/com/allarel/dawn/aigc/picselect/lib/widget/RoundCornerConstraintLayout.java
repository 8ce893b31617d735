/*
 * Clips a ConstraintLayout, children included, to a rounded rectangle whose radius, square-corner
 * flags and square sizing come from XML attributes. onSizeChanged rebuilds the clip path for each
 * new size, and draw clips with the path it last built.
 */
package com.allarel.dawn.aigc.picselect.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allarel.dawn.aigc.picselect.R;

public class RoundCornerConstraintLayout extends ConstraintLayout {

    private final Path path;
    private final RectF mRect = new RectF();
    private final float cornerSize;
    private final boolean isTopNormal;
    private final boolean isBottomNormal;
    private final boolean isSquare;

    public RoundCornerConstraintLayout(Context context) {
        this(context, null);
    }

    public RoundCornerConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GaiPictureRoundCornerRelativeLayout,
                defStyleAttr, 0);
        cornerSize = ta.getDimension(R.styleable.GaiPictureRoundCornerRelativeLayout_psCorners, 0);
        isTopNormal = ta.getBoolean(R.styleable.GaiPictureRoundCornerRelativeLayout_psTopNormal, false);
        isBottomNormal = ta.getBoolean(R.styleable.GaiPictureRoundCornerRelativeLayout_psBottomNormal, false);
        isSquare = ta.getBoolean(R.styleable.GaiPictureRoundCornerRelativeLayout_isSquare, false);
        ta.recycle();
        path = new Path();
        // Clears the will-not-draw flag that layouts set by default, so the view takes part in its
        // own drawing.
        setWillNotDraw(false);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d("AAAA", "onSizeChanged isTopNormal" + isTopNormal + "isBottomNormal=" + isBottomNormal + ",cornerSize" +
                "=" + cornerSize + ",isSquare=" + isSquare);
        path.reset();
        // Left and top stay zero, so the rect spans 0,0 to w,h.
        mRect.right = w;
        mRect.bottom = h;
        if (isTopNormal || isBottomNormal) {
            if (isTopNormal) {
                // Radii go in x,y pairs clockwise from top-left, so the top corners stay square
                // and only the bottom two are rounded; cornerSize 16 gives 16px bottom corners.
                float[] radius = {0, 0, 0, 0, cornerSize, cornerSize, cornerSize, cornerSize};
                path.addRoundRect(mRect, radius, Path.Direction.CW);
            }
            // If both flags are set, a second contour is added, and the non-zero winding fill
            // makes the clip their union, a rectangle with four square corners.
            if (isBottomNormal) {
                float[] radius = {cornerSize, cornerSize, cornerSize, cornerSize, 0, 0, 0, 0};
                path.addRoundRect(mRect, radius, Path.Direction.CW);
            }
        } else {
            path.addRoundRect(mRect, cornerSize, cornerSize, Path.Direction.CW);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.save();
        // Clipping before super.draw cuts the background and the children alike, and restore keeps
        // the clip from reaching what the parent draws next.
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reusing the width spec for height gives an EXACTLY 300px width an exact 300px height.
        super.onMeasure(widthMeasureSpec, isSquare ? widthMeasureSpec : heightMeasureSpec);
    }
}
