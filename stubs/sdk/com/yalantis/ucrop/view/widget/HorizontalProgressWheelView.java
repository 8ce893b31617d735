// Stands in for uCrop's HorizontalProgressWheelView (not served): the scale wheel of the crop screen.
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class HorizontalProgressWheelView extends View {
    public HorizontalProgressWheelView(Context context) { super(context); }
    public HorizontalProgressWheelView(Context context, AttributeSet attrs) { super(context, attrs); }
}
