/*
 * Holds typed references to the evaluation dialog's views: a text box, a top row, a rating bar and
 * two text views, all under a FrameLayout root. inflate builds the layout and hands the result to
 * bind. bind looks up each child by ID and fails on the first one that is absent. Callers then use
 * the public fields directly.
 */
package com.allarel.dawn.aigc.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.MyRatingBar;
import com.allarel.dawn.aigc.commonbusiness.R;

/**
 * 评价视图
 */

public final class DialogEvaluateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText edEvaluate;

    @NonNull
    public final LinearLayout lineTop;

    @NonNull
    public final MyRatingBar mrEvaluate;

    @NonNull
    public final TextView teLeft;

    @NonNull
    public final TextView teRight;

    private DialogEvaluateBinding(@NonNull FrameLayout rootView,
                                  @NonNull EditText edEvaluate,
                                  @NonNull LinearLayout lineTop,
                                  @NonNull MyRatingBar mrEvaluate,
                                  @NonNull TextView teLeft,
                                  @NonNull TextView teRight) {
        this.rootView = rootView;
        this.edEvaluate = edEvaluate;
        this.lineTop = lineTop;
        this.mrEvaluate = mrEvaluate;
        this.teLeft = teLeft;
        this.teRight = teRight;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the inflated root rather than the parent, which
        // bind needs; attaching is done by hand below.
        View root = inflater.inflate(R.layout.dialog_evaluate, parent, false);
        if (attachToParent) {
            // attachToParent must only be true with a non-null parent, because addView is called
            // on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEvaluateBinding bind(@NonNull View rootView) {
        // Holds the last ID tried, so after a break it names the view that was missing.
        int id;
        // Any absent view breaks out of this labelled block to the error path, so the constructor
        // is reached only when all five are found.
        missingId:
        {
            id = R.id.edEvaluate;
            EditText edEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (edEvaluate == null) {
                break missingId;
            }

            id = R.id.lineTop;
            LinearLayout lineTop = ViewBindings.findChildViewById(rootView, id);
            if (lineTop == null) {
                break missingId;
            }

            id = R.id.mrEvaluate;
            MyRatingBar mrEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (mrEvaluate == null) {
                break missingId;
            }

            id = R.id.te_left;
            TextView teLeft = ViewBindings.findChildViewById(rootView, id);
            if (teLeft == null) {
                break missingId;
            }

            id = R.id.te_right;
            TextView teRight = ViewBindings.findChildViewById(rootView, id);
            if (teRight == null) {
                break missingId;
            }

            // The root is cast to FrameLayout; a root of another type throws ClassCastException.
            return new DialogEvaluateBinding((FrameLayout) rootView, edEvaluate, lineTop, mrEvaluate, teLeft,
                    teRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
