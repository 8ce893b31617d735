/*
 * Binds the role payment layout, a FrameLayout root holding eighteen named children, into one
 * object with a typed public field per view. These include blur layers, corner and strip images, a
 * ratio-based cover image, a state layout with its title and description, and the buttons with
 * their money and tip texts. inflate creates the layout without attaching it through the inflater,
 * optionally adds it to a parent, and then calls bind. bind must find every child before the
 * constructor runs, so an instance always holds all eighteen views. Any absent ID ends binding
 * with an exception that carries that ID's resource name.
 */
package com.allarel.dawn.aigc.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blurview.BlurView;
import com.allarel.dawn.aigc.base.widget.RatioImageView;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.commonbusiness.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class GaiCommonRolePayBinding implements ViewBinding {
    /**
     * Not public; getRoot exposes it as a FrameLayout so callers can add it to a window or
     * container.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BlurView bgBlur;

    @NonNull
    public final ConstraintLayout btnArea;

    @NonNull
    public final TextView btnView;

    @NonNull
    public final TextView cancelView;

    @NonNull
    public final BlurView coverBlur;

    @NonNull
    public final ShapeableImageView coverBottomCorner;

    /**
     * Typed as a plain View, so the layout may place any view class under this ID.
     */
    @NonNull
    public final View coverFrame;

    @NonNull
    public final ShapeableImageView coverTopCorner;

    @NonNull
    public final RatioImageView coverView;

    @NonNull
    public final ImageView lockStrip;

    @NonNull
    public final TextView lockTipView;

    @NonNull
    public final TextView moneyView;

    @NonNull
    public final ImageView starView;

    @NonNull
    public final TextView stateDescView;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final TextView stateTitleView;

    @NonNull
    public final ImageView unlockBottomCorner;

    @NonNull
    public final ImageView unlockTopCorner;

    /**
     * Only bind calls this, and only after every argument was checked for null, which keeps the
     * NonNull markers on the fields true.
     */
    private GaiCommonRolePayBinding(@NonNull FrameLayout rootView,
                                    @NonNull BlurView bgBlur,
                                    @NonNull ConstraintLayout btnArea,
                                    @NonNull TextView btnView,
                                    @NonNull TextView cancelView,
                                    @NonNull BlurView coverBlur,
                                    @NonNull ShapeableImageView coverBottomCorner,
                                    @NonNull View coverFrame,
                                    @NonNull ShapeableImageView coverTopCorner,
                                    @NonNull RatioImageView coverView,
                                    @NonNull ImageView lockStrip,
                                    @NonNull TextView lockTipView,
                                    @NonNull TextView moneyView,
                                    @NonNull ImageView starView,
                                    @NonNull TextView stateDescView,
                                    @NonNull StateLayout stateLayout,
                                    @NonNull TextView stateTitleView,
                                    @NonNull ImageView unlockBottomCorner,
                                    @NonNull ImageView unlockTopCorner) {
        this.rootView = rootView;
        this.bgBlur = bgBlur;
        this.btnArea = btnArea;
        this.btnView = btnView;
        this.cancelView = cancelView;
        this.coverBlur = coverBlur;
        this.coverBottomCorner = coverBottomCorner;
        this.coverFrame = coverFrame;
        this.coverTopCorner = coverTopCorner;
        this.coverView = coverView;
        this.lockStrip = lockStrip;
        this.lockTipView = lockTipView;
        this.moneyView = moneyView;
        this.starView = starView;
        this.stateDescView = stateDescView;
        this.stateLayout = stateLayout;
        this.stateTitleView = stateTitleView;
        this.unlockBottomCorner = unlockBottomCorner;
        this.unlockTopCorner = unlockTopCorner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GaiCommonRolePayBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached form: the returned root has no parent and no parent-derived layout params until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GaiCommonRolePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the layout's root instead of the parent, which bind
        // needs as its starting point.
        View root = inflater.inflate(R.layout.gai_common_role_pay, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is invoked on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GaiCommonRolePayBinding bind(@NonNull View rootView) {
        // Each step overwrites this before looking up, so on a break it still holds the ID that
        // was not found.
        int id;
        // Eighteen lookups run in sequence inside this labelled block; the first null jumps past
        // the constructor call to the error code.
        missingId:
        {
            id = R.id.bg_blur;
            // The lookup searches the views under rootView, not rootView itself, and yields null
            // when nothing has this ID.
            BlurView bgBlur = ViewBindings.findChildViewById(rootView, id);
            if (bgBlur == null) {
                break missingId;
            }

            id = R.id.btn_area;
            ConstraintLayout btnArea = ViewBindings.findChildViewById(rootView, id);
            if (btnArea == null) {
                break missingId;
            }

            id = R.id.btn_view;
            TextView btnView = ViewBindings.findChildViewById(rootView, id);
            if (btnView == null) {
                break missingId;
            }

            id = R.id.cancel_view;
            TextView cancelView = ViewBindings.findChildViewById(rootView, id);
            if (cancelView == null) {
                break missingId;
            }

            id = R.id.cover_blur;
            // Same BlurView class as bgBlur but a different ID, so both blur layers must exist in
            // the layout.
            BlurView coverBlur = ViewBindings.findChildViewById(rootView, id);
            if (coverBlur == null) {
                break missingId;
            }

            id = R.id.cover_bottom_corner;
            // Both cover corners are ShapeableImageView, while the unlock corners further down are
            // plain ImageView; the layout classes must match these types.
            ShapeableImageView coverBottomCorner = ViewBindings.findChildViewById(rootView, id);
            if (coverBottomCorner == null) {
                break missingId;
            }

            id = R.id.cover_frame;
            View coverFrame = ViewBindings.findChildViewById(rootView, id);
            if (coverFrame == null) {
                break missingId;
            }

            id = R.id.cover_top_corner;
            ShapeableImageView coverTopCorner = ViewBindings.findChildViewById(rootView, id);
            if (coverTopCorner == null) {
                break missingId;
            }

            id = R.id.cover_view;
            // Uses the custom RatioImageView type; a plain ImageView under this ID would not match
            // the declared class.
            RatioImageView coverView = ViewBindings.findChildViewById(rootView, id);
            if (coverView == null) {
                break missingId;
            }

            id = R.id.lock_strip;
            ImageView lockStrip = ViewBindings.findChildViewById(rootView, id);
            if (lockStrip == null) {
                break missingId;
            }

            id = R.id.lock_tip_view;
            TextView lockTipView = ViewBindings.findChildViewById(rootView, id);
            if (lockTipView == null) {
                break missingId;
            }

            id = R.id.money_view;
            TextView moneyView = ViewBindings.findChildViewById(rootView, id);
            if (moneyView == null) {
                break missingId;
            }

            id = R.id.star_view;
            ImageView starView = ViewBindings.findChildViewById(rootView, id);
            if (starView == null) {
                break missingId;
            }

            id = R.id.state_desc_view;
            TextView stateDescView = ViewBindings.findChildViewById(rootView, id);
            if (stateDescView == null) {
                break missingId;
            }

            id = R.id.state_layout;
            // The custom StateLayout is resolved like any other child; its title and description
            // text views are separate lookups that follow.
            StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.state_title_view;
            TextView stateTitleView = ViewBindings.findChildViewById(rootView, id);
            if (stateTitleView == null) {
                break missingId;
            }

            id = R.id.unlock_bottom_corner;
            ImageView unlockBottomCorner = ViewBindings.findChildViewById(rootView, id);
            if (unlockBottomCorner == null) {
                break missingId;
            }

            id = R.id.unlock_top_corner;
            // The last check; passing it means all eighteen views were found.
            ImageView unlockTopCorner = ViewBindings.findChildViewById(rootView, id);
            if (unlockTopCorner == null) {
                break missingId;
            }

            // The root is cast to FrameLayout here, so a layout whose root is another class fails
            // with ClassCastException. Arguments are passed in the constructor's parameter order,
            // and swapping two same-typed ones would still compile.
            return new GaiCommonRolePayBinding((FrameLayout) rootView, bgBlur, btnArea, btnView, cancelView,
                    coverBlur, coverBottomCorner, coverFrame, coverTopCorner, coverView, lockStrip, lockTipView,
                    moneyView, starView, stateDescView, stateLayout, stateTitleView, unlockBottomCorner,
                    unlockTopCorner);
        }
        // Resolves the failed ID into its package, type and entry name for the message. For
        // example, a layout lacking lock_strip fails here after the ten lookups before it
        // succeeded, and those views are dropped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
