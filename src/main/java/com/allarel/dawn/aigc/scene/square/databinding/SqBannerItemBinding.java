/*
 * Wraps a layout whose root is itself a ShapeableImageView, so the binding holds one view exposed
 * twice, as getRoot() and as imgView. inflate builds the view from R.layout.sq_banner_item and
 * hands it to bind, which only checks for null and casts.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.scene.square.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class SqBannerItemBinding implements ViewBinding {
    @NonNull
    private final ShapeableImageView rootView;

    /**
     * Same object as rootView, because this layout has no child views to look up.
     */
    @NonNull
    public final ShapeableImageView imgView;

    private SqBannerItemBinding(@NonNull ShapeableImageView rootView, @NonNull ShapeableImageView imgView) {
        this.rootView = rootView;
        this.imgView = imgView;
    }

    @Override
    @NonNull
    public ShapeableImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static SqBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static SqBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the parent supplies layout params only, and attaching is left
        // to addView below.
        View root = inflater.inflate(R.layout.sq_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SqBannerItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a ShapeableImageView.
        ShapeableImageView imgView = (ShapeableImageView) rootView;

        return new SqBannerItemBinding((ShapeableImageView) rootView, imgView);
    }
}
