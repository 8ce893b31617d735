/*
 * Binds the publish fragment layout and exposes only its ConstraintLayout root, since it resolves
 * no child views. inflate builds the root and bind wraps it, so getRoot returns the same instance
 * that was inflated.
 */
package com.allarel.dawn.aigc.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.publish.R;

public final class FragmentPublishBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentPublishBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is manual, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_publish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPublishBinding bind(@NonNull View rootView) {
        // With no children to find, a null root is the only failure checked, reported as a
        // NullPointerException with the message rootView. A non-null root that is not a
        // ConstraintLayout fails the cast instead.
        if (rootView != null) {
            return new FragmentPublishBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
