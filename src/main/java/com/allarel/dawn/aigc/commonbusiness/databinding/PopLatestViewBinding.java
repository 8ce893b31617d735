/*
 * Holds typed references to the close button and survey image of the pop_latest_view layout.
 * Unlike a detached inflate, inflate adds the layout's views straight into the given parent and
 * binds that parent, so the parent itself serves as the root and must be a RelativeLayout.
 */
package com.allarel.dawn.aigc.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allarel.dawn.aigc.commonbusiness.R;

/**
 * Binds the latest popup view, which inflates pop_latest_view into itself: the survey image and its close button.
 */
public final class PopLatestViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgSurvey;

    private PopLatestViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose, @NonNull ImageView imgSurvey) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.imgSurvey = imgSurvey;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /** The layout is a merge: it inflates into parent, which becomes the root. */
    @NonNull
    public static PopLatestViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With a non-null parent this inflate overload attaches the views to it, so the returned
        // view is not needed: bind searches parent itself.
        inflater.inflate(R.layout.pop_latest_view, parent);
        return bind(parent);
    }

    @NonNull
    public static PopLatestViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // img_close is looked up before img_survey; when either is missing, the exception
            // carries the resource name of the first missing id.
            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_survey;
            ImageView imgSurvey = ViewBindings.findChildViewById(rootView, id);
            if (imgSurvey == null) {
                break missingId;
            }

            // Casting fails with a ClassCastException when the parent handed to inflate is not a
            // RelativeLayout.
            return new PopLatestViewBinding((RelativeLayout) rootView, imgClose, imgSurvey);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
