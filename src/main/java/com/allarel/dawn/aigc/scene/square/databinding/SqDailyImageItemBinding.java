/*
 * Binds R.layout.sq_daily_image_item, a ConstraintLayout root holding one child with id ivDaily.
 * inflate builds the view tree and always passes it to bind, which looks that child up, throws if
 * it is absent, and otherwise stores both views in final fields.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.square.R;

public final class SqDailyImageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDaily;

    /**
     * Refers to the same ConstraintLayout as rootView, since bind casts the root view for both
     * fields.
     */
    @NonNull
    public final ConstraintLayout root;

    private SqDailyImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDaily,
            @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.ivDaily = ivDaily;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SqDailyImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SqDailyImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that parent only contributes layout params; if attaching
        // is requested, addView does it and needs a non-null parent.
        View root = inflater.inflate(R.layout.sq_daily_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SqDailyImageItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the error path,
        // which reports the id held in id.
        missingId: {
            id = R.id.ivDaily;
            ImageView ivDaily = ViewBindings.findChildViewById(rootView, id);
            if (ivDaily == null) {
                break missingId;
            }

            ConstraintLayout root = (ConstraintLayout) rootView;

            return new SqDailyImageItemBinding((ConstraintLayout) rootView, ivDaily, root);
        }
        // For a missing ivDaily, the message reads "Missing required view with ID: " followed by a
        // name in package:id/ivDaily form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
