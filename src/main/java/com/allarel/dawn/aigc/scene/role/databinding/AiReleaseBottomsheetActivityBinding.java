/*
 * Binds the ai_release_bottomsheet_activity layout, whose root must be a CoordinatorLayout, to its
 * single required child, a FrameLayout found by the peekContent ID. Both inflate methods inflate
 * the layout and then call bind. A missing child makes bind throw, so a returned binding always
 * holds a non-null peekContent.
 */
package com.allarel.dawn.aigc.scene.role.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.role.R;

public final class AiReleaseBottomsheetActivityBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout peekContent;

    private AiReleaseBottomsheetActivityBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout peekContent) {
        this.rootView = rootView;
        this.peekContent = peekContent;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiReleaseBottomsheetActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiReleaseBottomsheetActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that a non-null parent only supplies layout params; the
        // optional addView below does the attaching. parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.ai_release_bottomsheet_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiReleaseBottomsheetActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If peekContent is absent, the break leaves this ID in id for the error message
            // below.
            id = R.id.peekContent;
            FrameLayout peekContent = ViewBindings.findChildViewById(rootView, id);
            if (peekContent == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException if the root is not a CoordinatorLayout,
            // even when peekContent was found.
            return new AiReleaseBottomsheetActivityBinding((CoordinatorLayout) rootView,
                    peekContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
