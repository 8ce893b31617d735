/*
 * Holds typed references to the fourteen child views of the ai_release_bottom_create_role layout,
 * whose root must be a LinearLayout. Either inflate method creates the layout and then calls bind,
 * or a caller passes an already inflated view straight to bind. bind looks up each child by ID and
 * hands them all to the private constructor. If any child is absent, bind throws instead of
 * returning a partial object, so once an instance exists every public field is non-null. The
 * object keeps no state beyond these final references.
 */
package com.allarel.dawn.aigc.scene.role.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.role.R;

public final class AiReleaseBottomCreateRoleBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView aieditBg;

    @NonNull
    public final ImageView aieditIcon;

    @NonNull
    public final ConstraintLayout aieditLayout;

    @NonNull
    public final TextView aieditTxt;

    @NonNull
    public final View blurView;

    @NonNull
    public final LinearLayout createAdventure;

    @NonNull
    public final LinearLayout createDaliy;

    @NonNull
    public final ImageView createRoleBg;

    @NonNull
    public final ImageView createRoleIcon;

    @NonNull
    public final TextView createRoleTxt;

    @NonNull
    public final ImageView line;

    @NonNull
    public final ImageView lineView;

    @NonNull
    public final ConstraintLayout styleOne;

    @NonNull
    public final View topView;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null before calling here.
     */
    private AiReleaseBottomCreateRoleBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView aieditBg, @NonNull ImageView aieditIcon,
            @NonNull ConstraintLayout aieditLayout, @NonNull TextView aieditTxt,
            @NonNull View blurView, @NonNull LinearLayout createAdventure,
            @NonNull LinearLayout createDaliy, @NonNull ImageView createRoleBg,
            @NonNull ImageView createRoleIcon, @NonNull TextView createRoleTxt,
            @NonNull ImageView line, @NonNull ImageView lineView,
            @NonNull ConstraintLayout styleOne, @NonNull View topView) {
        this.rootView = rootView;
        this.aieditBg = aieditBg;
        this.aieditIcon = aieditIcon;
        this.aieditLayout = aieditLayout;
        this.aieditTxt = aieditTxt;
        this.blurView = blurView;
        this.createAdventure = createAdventure;
        this.createDaliy = createDaliy;
        this.createRoleBg = createRoleBg;
        this.createRoleIcon = createRoleIcon;
        this.createRoleTxt = createRoleTxt;
        this.line = line;
        this.lineView = lineView;
        this.styleOne = styleOne;
        this.topView = topView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is not attached
     * anywhere; the caller must add getRoot() itself.
     */
    @NonNull
    public static AiReleaseBottomCreateRoleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiReleaseBottomCreateRoleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching is requested. A non-null parent still supplies layout
        // params for the root, and the return value is always the layout's own root rather than
        // the parent.
        View root = inflater.inflate(R.layout.ai_release_bottom_create_role, parent, false);
        // parent must be non-null when attachToParent is true; otherwise this call throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiReleaseBottomCreateRoleBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // child that was not found.
        int id;
        // The lookups run in a fixed order and stop at the first miss, each one searching
        // rootView's descendants. For example, if aiedit_bg is found but aiedit_icon is not, id is
        // left at R.id.aiedit_icon and the later twelve IDs are never checked.
        missingId: {
            id = R.id.aiedit_bg;
            ImageView aieditBg = ViewBindings.findChildViewById(rootView, id);
            if (aieditBg == null) {
                break missingId;
            }

            id = R.id.aiedit_icon;
            ImageView aieditIcon = ViewBindings.findChildViewById(rootView, id);
            if (aieditIcon == null) {
                break missingId;
            }

            id = R.id.aieditLayout;
            ConstraintLayout aieditLayout = ViewBindings.findChildViewById(rootView, id);
            if (aieditLayout == null) {
                break missingId;
            }

            id = R.id.aiedit_txt;
            TextView aieditTxt = ViewBindings.findChildViewById(rootView, id);
            if (aieditTxt == null) {
                break missingId;
            }

            id = R.id.blurView;
            View blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.createAdventure;
            LinearLayout createAdventure = ViewBindings.findChildViewById(rootView, id);
            if (createAdventure == null) {
                break missingId;
            }

            id = R.id.createDaliy;
            LinearLayout createDaliy = ViewBindings.findChildViewById(rootView, id);
            if (createDaliy == null) {
                break missingId;
            }

            id = R.id.createRoleBg;
            ImageView createRoleBg = ViewBindings.findChildViewById(rootView, id);
            if (createRoleBg == null) {
                break missingId;
            }

            id = R.id.createRoleIcon;
            ImageView createRoleIcon = ViewBindings.findChildViewById(rootView, id);
            if (createRoleIcon == null) {
                break missingId;
            }

            id = R.id.createRoleTxt;
            TextView createRoleTxt = ViewBindings.findChildViewById(rootView, id);
            if (createRoleTxt == null) {
                break missingId;
            }

            id = R.id.line;
            ImageView line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.lineView;
            ImageView lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.styleOne;
            ConstraintLayout styleOne = ViewBindings.findChildViewById(rootView, id);
            if (styleOne == null) {
                break missingId;
            }

            id = R.id.topView;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded. The cast requires rootView itself
            // to be a LinearLayout; any other root type throws a ClassCastException here.
            return new AiReleaseBottomCreateRoleBinding((LinearLayout) rootView, aieditBg,
                    aieditIcon, aieditLayout, aieditTxt, blurView, createAdventure, createDaliy,
                    createRoleBg, createRoleIcon, createRoleTxt, line, lineView, styleOne, topView
            );
        }
        // Turns the numeric ID left by the break into its resource name, in the package:id/name
        // form, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks a required view fails here at bind time, not later when a field is
        // first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
