/*
 * Binds R.layout.sq_daily_title, a ConstraintLayout root with a TextView daily_label and two plain
 * views, divider1 and divider2. bind looks up the three ids in that order and throws on the first
 * one missing, and inflate always routes through bind, so any returned binding has all three
 * fields set.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.square.R;

public final class SqDailyTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dailyLabel;

    /**
     * Typed as View, so the lookups for divider1 and divider2 cannot fail on the view's class.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    private SqDailyTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dailyLabel,
            @NonNull View divider1, @NonNull View divider2) {
        this.rootView = rootView;
        this.dailyLabel = dailyLabel;
        this.divider1 = divider1;
        this.divider2 = divider2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SqDailyTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SqDailyTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so that parent only supplies layout params; passing attachToParent
        // true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.sq_daily_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SqDailyTitleBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // A break skips the constructor and leaves id on the view that failed; for example, it
        // names divider2 when the first two lookups succeeded.
        missingId: {
            id = R.id.daily_label;
            TextView dailyLabel = ViewBindings.findChildViewById(rootView, id);
            if (dailyLabel == null) {
                break missingId;
            }

            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes last, after all three lookups succeed, so a root of
            // another type fails here with ClassCastException.
            return new SqDailyTitleBinding((ConstraintLayout) rootView, dailyLabel, divider1, divider2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
