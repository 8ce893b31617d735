// Stands in for uCrop's GestureCropImageView (not served): the image shown on the crop screen.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;

public class GestureCropImageView extends androidx.appcompat.widget.AppCompatImageView {
    public GestureCropImageView(Context context) { super(context); }
    public GestureCropImageView(Context context, AttributeSet attrs) { super(context, attrs); }
}
