/*
 * Linear layout that routes drawing through a corner helper configured from the round-corner style
 * attributes and can size itself square. It passes every size change to the helper and, when the
 * helper reports it can draw, lets the helper act on the canvas ahead of the layout's own drawing.
 */
package com.allarel.dawn.aigc.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.allarel.dawn.aigc.base.R;

/**
 * 圆角布局
 */
public class RoundCornerLinerLayout extends LinearLayout {

    private final RoundCornerHelper roundCornerHelper;

    private final boolean isSquare;

    public RoundCornerLinerLayout(Context context) {
        this(context, null);
    }

    public RoundCornerLinerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerLinerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Corner size defaults to 0 and the flags to false; values are read before recycle(),
        // after which the array is unusable.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GaiRoundCornerLayoutStyle, defStyle, 0);

        float corners = a.getDimension(R.styleable.GaiRoundCornerLayoutStyle_gaiRoundCornerCorners, 0);
        boolean topNormal = a.getBoolean(R.styleable.GaiRoundCornerLayoutStyle_gaiRoundCornerTopNormal, false);
        boolean bottomNormal = a.getBoolean(R.styleable.GaiRoundCornerLayoutStyle_gaiRoundCornerBottomNormal, false);

        isSquare = a.getBoolean(R.styleable.GaiRoundCornerLayoutStyle_gaiRoundCornerIsSquare, false);
        a.recycle();

        roundCornerHelper = new RoundCornerHelper(this, corners, topNormal, bottomNormal);
    }

    public void setCornerSize(int cornerSize) {
        roundCornerHelper.updateCornerSize(cornerSize);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square mode hands the width spec to the height as well, so an exact width of 200px
        // yields a height of 200px.
        super.onMeasure(widthMeasureSpec, isSquare ? widthMeasureSpec : heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        roundCornerHelper.doSize(w, h);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {

        if (!roundCornerHelper.canDraw()) {
            super.draw(canvas);
            return;
        }
        // The helper's canvas changes last only until restore(), covering this layout's background
        // and children but nothing drawn after it.
        canvas.save();

        roundCornerHelper.draw(canvas);

        super.draw(canvas);

        canvas.restore();
    }

}
