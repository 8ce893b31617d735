/*
 * Holds typed references to the five views of the translate_dialog layout, whose root is a
 * LinearLayout: the top area, the close button, the scroll view, the state layout and the text
 * view. The inflate overloads inflate the layout detached and pass its root to bind, which
 * resolves each id in turn and fails on the first one absent.
 */
package com.allarel.dawn.aigc.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.commonbusiness.R;

/**
 * Binds the translate dialog layout: a close area and button above the translated text, which a state layout covers while loading.
 */
public final class TranslateDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View viewTop;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final TextView tvContent;

    private TranslateDialogBinding(@NonNull LinearLayout rootView, @NonNull View viewTop, @NonNull ImageView imgClose, @NonNull NestedScrollView scrollView, @NonNull StateLayout stateLayout, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.viewTop = viewTop;
        this.imgClose = imgClose;
        this.scrollView = scrollView;
        this.stateLayout = stateLayout;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TranslateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, no container supplies layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TranslateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding by hand lets parent supply layout params while
        // attachToParent alone decides whether the root joins it; true needs a non-null parent.
        View root = inflater.inflate(R.layout.translate_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TranslateDialogBinding bind(@NonNull View rootView) {
        int id;
        // The ids are tried in field order, view_top first and tv_content last; a break leaves id
        // set to the failing one, so a missing scroll_view is the one named even if later views
        // are absent too.
        missingId: {
            id = R.id.view_top;
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.state_layout;
            // findChildViewById is generic, so the view found is cast to StateLayout at this
            // assignment; a view of another type under this id throws a ClassCastException here,
            // not the missing-view error.
            StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The root is cast to LinearLayout without a check.
            return new TranslateDialogBinding((LinearLayout) rootView, viewTop, imgClose, scrollView, stateLayout, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
