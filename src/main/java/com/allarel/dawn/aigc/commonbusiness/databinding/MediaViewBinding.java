/*
 * Holds typed references to the two image views of the media_view layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate the layout detached and hand its root to bind,
 * which looks up each child by id and builds the binding only when all of them are found.
 */
package com.allarel.dawn.aigc.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allarel.dawn.aigc.commonbusiness.R;

/**
 * Binds the media view, which inflates media_view into itself: the image and the video mark over it.
 */
public final class MediaViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgView;

    @NonNull
    public final ImageView imgVideo;

    private MediaViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgView, @NonNull ImageView imgVideo) {
        this.rootView = rootView;
        this.imgView = imgView;
        this.imgVideo = imgVideo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false gives the root layout params from parent without adding it;
        // it is added by hand below only when asked, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.media_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaViewBinding bind(@NonNull View rootView) {
        int id;
        // Ids are tried in field order, and a break leaves id set to the first one missing, so
        // when only img_view is found the exception names img_video's resource.
        missingId: {
            id = R.id.img_view;
            ImageView imgView = ViewBindings.findChildViewById(rootView, id);
            if (imgView == null) {
                break missingId;
            }

            id = R.id.img_video;
            ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
            if (imgVideo == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a RelativeLayout fails with
            // a ClassCastException.
            return new MediaViewBinding((RelativeLayout) rootView, imgView, imgVideo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
