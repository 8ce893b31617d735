/*
 * Draws one dashed line through the centre of the view, horizontally or vertically. Dash length,
 * gap, thickness and colour are read from XML once in the constructor and held in a single Paint
 * that onDraw reuses.
 */
package com.allarel.dawn.aigc.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.allarel.dawn.aigc.base.R;

/**
 * Dashed line through the middle of the view: horizontal (divider_orientation 0) or vertical (1).
 */
public class DividerView extends View {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int orientation;

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DividerView);
        float density = getResources().getDisplayMetrics().density;
        // Defaults are in dp scaled by density: 3dp for dash and gap, and 1dp for thickness.
        float dashGap = a.getDimension(R.styleable.DividerView_dashGap, 3 * density);
        float dashLength = a.getDimension(R.styleable.DividerView_dashLength, 3 * density);
        float dashThickness = a.getDimension(R.styleable.DividerView_dashThickness, density);
        int color = a.getColor(R.styleable.DividerView_divider_line_color, 0xFF666666);
        // Any value other than 0 draws vertically, because onDraw only tests for HORIZONTAL.
        orientation = a.getInt(R.styleable.DividerView_divider_orientation, HORIZONTAL);
        a.recycle();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dashThickness);
        // Phase 0 starts the line with a full dash.
        paint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashGap}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (orientation == HORIZONTAL) {
            // The line sits at half the height and the stroke straddles it, so the view needs at
            // least the stroke thickness to show it whole.
            float y = getHeight() / 2f;
            canvas.drawLine(0, y, getWidth(), y, paint);
        } else {
            float x = getWidth() / 2f;
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
    }
}
