/*
 * Binds the item_share layout to a LinearLayout root holding one ImageView and one TextView, both
 * kept in final fields. The two inflate overloads inflate the layout and pass it to bind, which
 * looks up the children by their snake_case ids and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.allarel.dawn.aigc.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.share.R;

public final class ItemShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final TextView tvShareTitle;

    private ItemShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShare,
            @NonNull TextView tvShareTitle) {
        this.rootView = rootView;
        this.ivShare = ivShare;
        this.tvShareTitle = tvShareTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied after inflation by addView, so a true value needs a non-null
        // parent; the parent still lends its layout params during inflation.
        View root = inflater.inflate(R.layout.item_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShareBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order, and the block is left at the first failure; if both
            // views are missing, only iv_share is reported.
            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.tv_share_title;
            TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShareTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ItemShareBinding((LinearLayout) rootView, ivShare, tvShareTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
