/*
 * Gives typed access to the guide tip dialog's views under a RelativeLayout root: a FrameLayout
 * container, two images, a nested RelativeLayout and four text views. Either inflate overload
 * builds the layout and passes its root to bind. bind resolves all eight children in a fixed
 * sequence. A single missing ID aborts binding with an exception that names it, so callers never
 * receive a half-filled object.
 */
package com.allarel.dawn.aigc.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.commonbusiness.R;

public final class GaiCommonGuiTipDialogBinding implements ViewBinding {
    /**
     * Private, and reachable only through getRoot, which returns it as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView ivCloneRabbit;

    @NonNull
    public final ImageView ivGui;

    @NonNull
    public final RelativeLayout rlClone;

    @NonNull
    public final TextView teClone;

    @NonNull
    public final TextView teExperience;

    @NonNull
    public final TextView teRewardIntro;

    @NonNull
    public final TextView teWelcomeIntro;

    private GaiCommonGuiTipDialogBinding(@NonNull RelativeLayout rootView,
                                         @NonNull FrameLayout frameContainer,
                                         @NonNull ImageView ivCloneRabbit,
                                         @NonNull ImageView ivGui,
                                         @NonNull RelativeLayout rlClone,
                                         @NonNull TextView teClone,
                                         @NonNull TextView teExperience,
                                         @NonNull TextView teRewardIntro,
                                         @NonNull TextView teWelcomeIntro) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.ivCloneRabbit = ivCloneRabbit;
        this.ivGui = ivGui;
        this.rlClone = rlClone;
        this.teClone = teClone;
        this.teExperience = teExperience;
        this.teRewardIntro = teRewardIntro;
        this.teWelcomeIntro = teWelcomeIntro;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GaiCommonGuiTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflate; the caller adds the returned root to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GaiCommonGuiTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so it returns the layout's own root; the
        // optional parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.gai_common_gui_tip_dialog, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GaiCommonGuiTipDialogBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so the error path knows which ID failed.
        int id;
        missingId:
        {
            id = R.id.frameContainer;
            // findChildViewById searches the views below rootView, never rootView itself, and
            // returns null when no match exists.
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            // Field names and resource IDs differ in form here (iv_clone_rabbit, and te_experience
            // below), so a renamed ID in the layout must be matched at its lookup.
            id = R.id.iv_clone_rabbit;
            ImageView ivCloneRabbit = ViewBindings.findChildViewById(rootView, id);
            if (ivCloneRabbit == null) {
                break missingId;
            }

            id = R.id.ivGui;
            ImageView ivGui = ViewBindings.findChildViewById(rootView, id);
            if (ivGui == null) {
                break missingId;
            }

            id = R.id.rlClone;
            RelativeLayout rlClone = ViewBindings.findChildViewById(rootView, id);
            if (rlClone == null) {
                break missingId;
            }

            id = R.id.teClone;
            TextView teClone = ViewBindings.findChildViewById(rootView, id);
            if (teClone == null) {
                break missingId;
            }

            id = R.id.te_experience;
            TextView teExperience = ViewBindings.findChildViewById(rootView, id);
            if (teExperience == null) {
                break missingId;
            }

            id = R.id.teRewardIntro;
            TextView teRewardIntro = ViewBindings.findChildViewById(rootView, id);
            if (teRewardIntro == null) {
                break missingId;
            }

            id = R.id.teWelcomeIntro;
            TextView teWelcomeIntro = ViewBindings.findChildViewById(rootView, id);
            if (teWelcomeIntro == null) {
                break missingId;
            }

            // Reached only after all eight null checks pass, so every field is non-null. Arguments
            // must follow the constructor's parameter order, because several share a type and a
            // swap would still compile.
            return new GaiCommonGuiTipDialogBinding((RelativeLayout) rootView, frameContainer, ivCloneRabbit,
                    ivGui, rlClone, teClone, teExperience, teRewardIntro, teWelcomeIntro);
        }
        // For example, a layout without teClone stops at that lookup and the message gives its
        // full resource name; views found earlier are discarded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
