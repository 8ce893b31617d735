/*
 * Binds the item_share_short_story_footer layout, a FrameLayout root with one TextView named tip,
 * into final fields. Both inflate overloads end in bind, which can also wrap a view inflated
 * elsewhere and throws a NullPointerException carrying the resource name of tip if that child is
 * absent.
 */
package com.allarel.dawn.aigc.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.share.R;

public final class ItemShareShortStoryFooterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tip;

    private ItemShareShortStoryFooterBinding(@NonNull FrameLayout rootView, @NonNull TextView tip) {
        this.rootView = rootView;
        this.tip = tip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShareShortStoryFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater builds no layout params for the root, so its XML layout
        // attributes are dropped until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShareShortStoryFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_share_short_story_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShareShortStoryFooterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tip;
            TextView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            // rootView must be a FrameLayout; any other root type makes this cast throw
            // ClassCastException instead of the missing-view NullPointerException.
            return new ItemShareShortStoryFooterBinding((FrameLayout) rootView, tip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
