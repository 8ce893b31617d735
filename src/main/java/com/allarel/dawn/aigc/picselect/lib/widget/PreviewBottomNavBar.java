/*
 * Adapts the library's bottom bar for image preview: the preview button is hidden, and the editor
 * button is shown only when the config has an edit-media listener. Clicks go to the parent first
 * and are then checked for the editor id, which forwards to onEditImage. The background uses the
 * preview-specific color from the style, falling back to the general bar color, and is applied
 * after the parent's own style step.
 */
package com.allarel.dawn.aigc.picselect.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.allarel.dawn.aigc.picselect.R;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.widget.BottomNavBar;
import com.luck.picture.lib.utils.StyleUtils;

/**
 * Describe：Image Preview BottomNavBar
 */
public class PreviewBottomNavBar extends BottomNavBar {

    public PreviewBottomNavBar(Context context) {
        super(context);
    }

    public PreviewBottomNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewBottomNavBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set Preview BottomNavBar Style
     */
    @Override
    public void handleLayoutUI() {
        // Runs in place of the parent's layout step; registering this class on the editor routes
        // editor taps to onClick below.
        tvPreview.setVisibility(View.GONE);
        tvImageEditor.setOnClickListener(this);
        tvImageEditor.setVisibility((config.onEditMediaEventListener != null) ? View.VISIBLE : View.GONE);
    }

    /**
     * Is Display Editor
     */
    public void isDisplayEditor(boolean isGone) {
        // The editor shows only when a listener exists and isGone is false, so hiding wins over
        // the listener check.
        tvImageEditor.setVisibility((config.onEditMediaEventListener != null && !isGone)
                ? View.VISIBLE : View.GONE);
    }

    /**
     * get EditorView
     */
    public TextView getEditor() {
        return tvImageEditor;
    }

    /**
     * Operation Click Event
     */
    @Override
    public void onClick(View v) {
        // The parent handles its own ids first, so the editor check adds a case without replacing
        // the inherited ones.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ps_tv_editor) {
            if (bottomNavBarListener != null) {
                bottomNavBarListener.onEditImage();
            }
        }
    }

    /**
     * Set Preview NavBar Style
     */
    @Override
    public void setBottomNavBarStyle() {
        super.setBottomNavBarStyle();
        BottomNavBarStyle bottomNavBarStyle = config.selectorStyle.getBottomBarStyle();
        // If neither color passes the validity check, the background is left as it is.
        if (StyleUtils.checkStyleValidity(bottomNavBarStyle.getBottomPreviewNarBarBackgroundColor())) {
            setBackgroundColor(bottomNavBarStyle.getBottomPreviewNarBarBackgroundColor());
        } else {
            if (StyleUtils.checkStyleValidity(bottomNavBarStyle.getBottomNarBarBackgroundColor())) {
                setBackgroundColor(bottomNavBarStyle.getBottomNarBarBackgroundColor());
            }
        }
    }
}
