/*
 * Inflates the player layout and keeps typed references to its root frame, its aspect-ratio
 * content frame and its texture view. Both inflate overloads end in bind, which looks up each
 * required child by ID. It builds the binding only when every child is found, and otherwise throws
 * with the resource name of the first missing view.
 */
package com.allarel.dawn.aigc.player.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.player.R;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

public final class GaiPlayerViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AspectRatioFrameLayout contentFrame;

    @NonNull
    public final TextureView textureView;

    private GaiPlayerViewBinding(@NonNull FrameLayout rootView,
            @NonNull AspectRatioFrameLayout contentFrame, @NonNull TextureView textureView) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.textureView = textureView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GaiPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GaiPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching means the call returns the layout's own root rather than the
        // parent, so bind always gets the inflated tree.
        View root = inflater.inflate(R.layout.gai_player_view, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GaiPlayerViewBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block leaves id set to the failed lookup; for example, if
        // texture_view is absent, id holds R.id.texture_view.
        missingId: {
            id = R.id.content_frame;
            AspectRatioFrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.texture_view;
            TextureView textureView = ViewBindings.findChildViewById(rootView, id);
            if (textureView == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a FrameLayout.
            return new GaiPlayerViewBinding((FrameLayout) rootView, contentFrame, textureView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
