/*
 * Binds the create_bottom layout, whose root must be a LinearLayout, to three required TextViews
 * found by the te_cancel, te_create and te_upload IDs. The inflate methods inflate the layout and
 * call bind; bind can also wrap a view inflated elsewhere. Lookups stop at the first missing ID
 * and throw, so a returned binding never has a null field.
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

public final class CreateBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView teCancel;

    @NonNull
    public final TextView teCreate;

    @NonNull
    public final TextView teUpload;

    private CreateBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView teCancel,
            @NonNull TextView teCreate, @NonNull TextView teUpload) {
        this.rootView = rootView;
        this.teCancel = teCancel;
        this.teCreate = teCreate;
        this.teUpload = teUpload;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded here; attaching is done by the explicit addView, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.create_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateBottomBinding bind(@NonNull View rootView) {
        int id;
        // Checked in order cancel, create, upload. If te_create is missing, id stays at
        // R.id.te_create and te_upload is never looked up.
        missingId: {
            id = R.id.te_cancel;
            TextView teCancel = ViewBindings.findChildViewById(rootView, id);
            if (teCancel == null) {
                break missingId;
            }

            id = R.id.te_create;
            TextView teCreate = ViewBindings.findChildViewById(rootView, id);
            if (teCreate == null) {
                break missingId;
            }

            id = R.id.te_upload;
            TextView teUpload = ViewBindings.findChildViewById(rootView, id);
            if (teUpload == null) {
                break missingId;
            }

            // Runs only after all three TextViews were found; the root must be a LinearLayout or
            // the cast throws.
            return new CreateBottomBinding((LinearLayout) rootView, teCancel, teCreate, teUpload);
        }
        // getResourceName reports the missing ID by name instead of as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
