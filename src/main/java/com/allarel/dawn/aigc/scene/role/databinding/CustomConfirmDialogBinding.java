/*
 * Binds the custom_confirm_dialog layout, whose root must be a LinearLayout, to its two required
 * TextViews, found by the textview_cancel and textview_set_up IDs. Each inflate method inflates
 * the layout and calls bind; bind can also wrap a view that is already inflated. If either ID is
 * absent, bind throws instead of returning, so both fields of a returned binding are non-null.
 */
package com.allarel.dawn.aigc.scene.role.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.role.R;

public final class CustomConfirmDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textviewCancel;

    @NonNull
    public final TextView textviewSetUp;

    /**
     * Private; instances come only from bind after both lookups have succeeded.
     */
    private CustomConfirmDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textviewCancel, @NonNull TextView textviewSetUp) {
        this.rootView = rootView;
        this.textviewCancel = textviewCancel;
        this.textviewSetUp = textviewSetUp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so a non-null parent only supplies layout params; the addView
        // below attaches only when asked and then needs a non-null parent.
        View root = inflater.inflate(R.layout.custom_confirm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomConfirmDialogBinding bind(@NonNull View rootView) {
        int id;
        // textview_cancel is checked first. If it is missing, id is left at its value and
        // textview_set_up is not looked up.
        missingId: {
            id = R.id.textview_cancel;
            TextView textviewCancel = ViewBindings.findChildViewById(rootView, id);
            if (textviewCancel == null) {
                break missingId;
            }

            id = R.id.textview_set_up;
            TextView textviewSetUp = ViewBindings.findChildViewById(rootView, id);
            if (textviewSetUp == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; otherwise a ClassCastException is
            // thrown even though both children were found.
            return new CustomConfirmDialogBinding((LinearLayout) rootView, textviewCancel, textviewSetUp);
        }
        // Names the missing ID for the exception message, so the failing view can be identified
        // from the error alone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
