/*
 * Binds the create_reward_input_dialog layout, whose root must be a LinearLayoutCompat, to seven
 * required children: a confirm TextView, a plain View found by the clickArea ID, a
 * ConstraintLayout, an EditText, an ImageView, a hint TextView and a bottom-line View. Inflating
 * through either inflate method and binding a ready view both end in bind. bind checks each ID in
 * turn and throws on the first one that is absent, so a constructed binding has all seven fields
 * non-null. The root is reachable only through getRoot.
 */
package com.allarel.dawn.aigc.scene.role.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.role.R;

/**
 * Fields are final and assigned once in the constructor, so a binding always refers to the views
 * of the one tree it was built from.
 */
public final class CreateRewardInputDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final View clickArea;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView imgCoin;

    @NonNull
    public final TextView tvCoinHint;

    @NonNull
    public final View vBottomLine;

    private CreateRewardInputDialogBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView btnConfirm, @NonNull View clickArea,
            @NonNull ConstraintLayout contentLayout, @NonNull EditText editText,
            @NonNull ImageView imgCoin, @NonNull TextView tvCoinHint, @NonNull View vBottomLine) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.clickArea = clickArea;
        this.contentLayout = contentLayout;
        this.editText = editText;
        this.imgCoin = imgCoin;
        this.tvCoinHint = tvCoinHint;
        this.vBottomLine = vBottomLine;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateRewardInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree with no parent layout params, for code that adds the root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateRewardInputDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; when attachToParent is true, the addView below attaches the
        // root and needs a non-null parent.
        View root = inflater.inflate(R.layout.create_reward_input_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateRewardInputDialogBinding bind(@NonNull View rootView) {
        int id;
        // Seven lookups run in order from btn_confirm to v_bottom_line. For example, with only
        // edit_text missing, the first three succeed, id is set to R.id.edit_text, the break skips
        // img_coin, tv_coin_hint and v_bottom_line, and control falls through to the throw.
        missingId: {
            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.clickArea;
            View clickArea = ViewBindings.findChildViewById(rootView, id);
            if (clickArea == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.edit_text;
            // findChildViewById returns the found view typed as EditText. A view with this ID of
            // another type would fail with a ClassCastException, not with the missing-view error.
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.img_coin;
            ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
            if (imgCoin == null) {
                break missingId;
            }

            id = R.id.tv_coin_hint;
            TextView tvCoinHint = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinHint == null) {
                break missingId;
            }

            id = R.id.v_bottom_line;
            View vBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (vBottomLine == null) {
                break missingId;
            }

            // Reached only when no lookup broke out. The cast to LinearLayoutCompat throws if the
            // root view has a different type.
            return new CreateRewardInputDialogBinding((LinearLayoutCompat) rootView, btnConfirm,
                    clickArea, contentLayout, editText, imgCoin, tvCoinHint, vBottomLine);
        }
        // The resource name of the first missing ID becomes part of the NullPointerException
        // message thrown next.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
