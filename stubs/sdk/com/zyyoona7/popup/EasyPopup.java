// Stand-in for the EasyPopup library (com.zyyoona7.popup): a PopupWindow placed against an anchor view.
package com.zyyoona7.popup;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {
    private final PopupWindow window = new PopupWindow();
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private View content;
    private boolean focusAndOutside;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setWidth(int width) {
        this.width = width;
        return this;
    }

    public EasyPopup setContentView(View view) {
        content = view;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        focusAndOutside = enable;
        return this;
    }

    public EasyPopup apply() {
        window.setContentView(content);
        window.setWidth(width);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(focusAndOutside);
        window.setOutsideTouchable(focusAndOutside);
        return this;
    }

    /** yGravity 0 center, 1 above, 2 below, 3 align top, 4 align bottom; xGravity 0 center, 1 left of, 2 right of, 3 align left, 4 align right. */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        if (content == null) return;
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = width > 0 ? width : content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        switch (yGravity) {
            case 1: y -= h + anchor.getHeight(); break;
            case 0: y -= (h + anchor.getHeight()) / 2; break;
            case 3: y -= anchor.getHeight(); break;
            case 4: y -= h; break;
            default: break;
        }
        switch (xGravity) {
            case 1: x -= w; break;
            case 2: x += anchor.getWidth(); break;
            case 0: x += (anchor.getWidth() - w) / 2; break;
            case 4: x += anchor.getWidth() - w; break;
            default: break;
        }
        window.showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
    }

    public void dismiss() {
        window.dismiss();
    }
}
