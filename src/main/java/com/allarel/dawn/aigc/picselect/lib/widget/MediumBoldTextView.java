/*
 * Draws text heavier than normal by giving the text paint a stroke and switching it to
 * fill-and-stroke just before each draw. The stroke width starts at 0.6, can come from a styled
 * XML attribute read once in the constructor, and can be changed later through the setter, which
 * requests a redraw so onDraw applies the new value.
 */
package com.allarel.dawn.aigc.picselect.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.allarel.dawn.aigc.picselect.R;

public class MediumBoldTextView extends AppCompatTextView {
    /**
     * Default used when the XML attribute is absent.
     */
    private float mStrokeWidth = 0.6f;  //线宽

    public MediumBoldTextView(Context context) {
        this(context, null);
    }

    public MediumBoldTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediumBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The attribute array must be recycled once read, as done just below.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GaiPictureMediumBoldTextView,
                defStyle, 0);
        mStrokeWidth = a.getFloat(R.styleable.GaiPictureMediumBoldTextView_stroke_Width, mStrokeWidth);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        //通过paint 控制加粗
        Paint paint = getPaint();
        //判断线宽是否与设定值一致
        float paintWidth = paint.getStrokeWidth();
        // Comparing first avoids resetting the paint on every draw once its width already matches.
        if (paintWidth!=mStrokeWidth){
            paint.setStrokeWidth(mStrokeWidth);//设置线宽
            paint.setStyle(Paint.Style.FILL_AND_STROKE);//设置填充加描边
        }
        super.onDraw(canvas);
    }

    /**
     * 提供set方法
     *
     * @param strokeWidth 填线宽
     */
    public void setStrokeWidth(float strokeWidth) {
        this.mStrokeWidth = strokeWidth;
        //重新绘画
        invalidate();
    }
}
