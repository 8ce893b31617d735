/*
 * Adds no behaviour of its own to ZoomBaseView. Both constructors end in the two-argument super
 * call, and init runs after it with an empty body.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.allarel.dawn.aigc.base.widget.ZoomBaseView;

public class ControllerGestureView extends ZoomBaseView {

    private static final String TAG ="ControllerGestureView";

    public ControllerGestureView(Context context){
        this(context,null);
    }

    public ControllerGestureView(Context context, AttributeSet attrs){
        super(context,attrs);
        init();
    }

    private void init(){

    }
}
