/*
 * A FrameLayout that always measures itself and its children to exact sizes. A dimension the
 * parent gives exactly is kept. A dimension that is not exact is derived from the other one
 * through widthRatio. The ratio is read from XML attributes and defaults to 1.
 */
package com.allarel.dawn.aigc.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.allarel.dawn.aigc.base.R;

public class CustomRatioLayout extends FrameLayout {
    /**
     * This is a width-to-height factor. It stays 1 when the attribute is absent or when the
     * one-argument constructor is used.
     */
    private float widthRatio = 1.0f;
    private float heightRatio = 1.0f;

    /**
     * init is not run here, so both ratios keep their default of 1.
     */
    public CustomRatioLayout(Context context) {
        super(context);
    }

    public CustomRatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomRatioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Attributes that are not set fall back to the 1.0f defaults below.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomRatioLayout);
        widthRatio = a.getFloat(R.styleable.CustomRatioLayout_widthRatio, 1.0f);
        heightRatio = a.getFloat(R.styleable.CustomRatioLayout_heightRatio, 1.0f);
        // The TypedArray is recycled only after every read, because values cannot be read after
        // recycling.
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Example: with the width EXACTLY 1080, the height AT_MOST 2000 and a ratio of 1.5, the
        // height becomes 1080 / 1.5 = 720. When neither is exact, the width becomes heightSize *
        // ratio and the height is derived back from it. With a height of 800 and a ratio of 2,
        // that gives 1600 by 800. The int casts truncate.
        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize = (int) (heightSize * widthRatio);
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = (int) (widthSize / widthRatio);
        }

        // Both final specs are EXACTLY, so FrameLayout sizes this view to exactly these values.
        super.onMeasure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
    }
}
