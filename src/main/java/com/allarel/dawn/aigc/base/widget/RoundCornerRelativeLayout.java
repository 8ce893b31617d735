package com.allarel.dawn.aigc.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.allarel.dawn.aigc.base.R;

/**
 * 圆角布局
 */
public class RoundCornerRelativeLayout extends RelativeLayout {

    private final RoundCornerHelper roundCornerHelper;

    private final boolean isSquare;

    //宽高比
    private final float aspectRatio;

    public RoundCornerRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundCornerRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GaiRoundCornerLayoutStyle, defStyle, 0);

        float corners = a.getDimension(R.styleable.GaiRoundCornerLayoutStyle_gaiRoundCornerCorners, 0);
        boolean topNormal = a.getBoolean(R.styleable.GaiRoundCornerLayoutStyle_gaiRoundCornerTopNormal, false);
        boolean bottomNormal = a.getBoolean(R.styleable.GaiRoundCornerLayoutStyle_gaiRoundCornerBottomNormal, false);

        isSquare = a.getBoolean(R.styleable.GaiRoundCornerLayoutStyle_gaiRoundCornerIsSquare, false);
        // 0, the default, turns the fixed ratio off.
        aspectRatio = a.getFloat(R.styleable.GaiRoundCornerLayoutStyle_gaiRoundCornerAspectRatio, 0);
        a.recycle();

        roundCornerHelper = new RoundCornerHelper(this, corners, topNormal, bottomNormal);
    }

    public void setCornerSize(float cornerSize) {
        roundCornerHelper.updateCornerSize(cornerSize);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // aspectRatio is width divided by height, so width 300 with ratio 1.5 forces an exact
        // height of 200. An UNSPECIFIED width has no usable size, so it falls back to the square
        // or normal path.
        if(aspectRatio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED ) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(  //按比例强制指定大小
                    Math.round(MeasureSpec.getSize(widthMeasureSpec) / aspectRatio),
                    MeasureSpec.EXACTLY
            ));
        } else {
            // With isSquare the width spec is reused for the height.
            super.onMeasure(widthMeasureSpec, isSquare ? widthMeasureSpec : heightMeasureSpec); //正方形
        }


    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Passes the new size to the helper before the next draw.
        roundCornerHelper.doSize(w, h);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {

        // When the helper cannot draw, the content is drawn without any corner handling.
        if (!roundCornerHelper.canDraw()) {
            super.draw(canvas);
            return;
        }
        // save/restore limits the helper's canvas changes to this draw. The helper runs before
        // super.draw so its state applies to the content drawn after it.
        canvas.save();

        roundCornerHelper.draw(canvas);

        super.draw(canvas);

        canvas.restore();
    }

}
