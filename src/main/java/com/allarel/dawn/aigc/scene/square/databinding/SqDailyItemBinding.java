/*
 * Binds R.layout.sq_daily_item, a ConstraintLayout root with 24 required descendants, into one
 * object with a final field per view. inflate creates the tree and always goes through bind, which
 * looks up each id in a fixed order and stops at the first one not found, throwing an exception
 * that names it. Callers read the public fields after a successful bind, and since every field is
 * set once, a binding never points at a different tree. When the layout's ids or view types
 * change, the fields, constructor parameters and lookups must change together.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blurview.BlurView;
import com.allarel.dawn.aigc.base.widget.DividerView;
import com.allarel.dawn.aigc.scene.square.R;

public final class SqDailyItemBinding implements ViewBinding {
    /**
     * The tree's root, returned by getRoot; it is not found by id but cast from the view passed to
     * bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BlurView blView;

    @NonNull
    public final TextView draftView;

    @NonNull
    public final FrameLayout flDailyPayMask;

    @NonNull
    public final FrameLayout flMonthDot;

    @NonNull
    public final FrameLayout flSingle;

    @NonNull
    public final RecyclerView galleryView;

    @NonNull
    public final ImageView imOnlyOne;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final LinearLayout line;

    @NonNull
    public final LinearLayout lineMonth;

    @NonNull
    public final LinearLayout lineRight;

    @NonNull
    public final RelativeLayout rlDaily;

    @NonNull
    public final RelativeLayout rlInteractive;

    @NonNull
    public final TextView teDailyComment;

    @NonNull
    public final TextView teDailyDate;

    @NonNull
    public final TextView teDailyDay;

    @NonNull
    public final TextView teDailyLike;

    @NonNull
    public final TextView teDailyMonth;

    @NonNull
    public final TextView teDailyShare;

    @NonNull
    public final TextView teDailyYear;

    @NonNull
    public final TextView teToDay;

    @NonNull
    public final DividerView viewDivider;

    @NonNull
    public final FrameLayout viewDot;

    /**
     * Declared as plain View, so any view class under id viewPayMask satisfies the lookup; the
     * other fields need their exact class or a subclass.
     */
    @NonNull
    public final View viewPayMask;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so none of these
     * parameters is null.
     */
    private SqDailyItemBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blView,
            @NonNull TextView draftView, @NonNull FrameLayout flDailyPayMask, @NonNull FrameLayout flMonthDot,
            @NonNull FrameLayout flSingle, @NonNull RecyclerView galleryView, @NonNull ImageView imOnlyOne,
            @NonNull ImageView ivPlay, @NonNull LinearLayout line, @NonNull LinearLayout lineMonth,
            @NonNull LinearLayout lineRight, @NonNull RelativeLayout rlDaily,
            @NonNull RelativeLayout rlInteractive, @NonNull TextView teDailyComment,
            @NonNull TextView teDailyDate, @NonNull TextView teDailyDay, @NonNull TextView teDailyLike,
            @NonNull TextView teDailyMonth, @NonNull TextView teDailyShare, @NonNull TextView teDailyYear,
            @NonNull TextView teToDay, @NonNull DividerView viewDivider, @NonNull FrameLayout viewDot,
            @NonNull View viewPayMask) {
        this.rootView = rootView;
        this.blView = blView;
        this.draftView = draftView;
        this.flDailyPayMask = flDailyPayMask;
        this.flMonthDot = flMonthDot;
        this.flSingle = flSingle;
        this.galleryView = galleryView;
        this.imOnlyOne = imOnlyOne;
        this.ivPlay = ivPlay;
        this.line = line;
        this.lineMonth = lineMonth;
        this.lineRight = lineRight;
        this.rlDaily = rlDaily;
        this.rlInteractive = rlInteractive;
        this.teDailyComment = teDailyComment;
        this.teDailyDate = teDailyDate;
        this.teDailyDay = teDailyDay;
        this.teDailyLike = teDailyLike;
        this.teDailyMonth = teDailyMonth;
        this.teDailyShare = teDailyShare;
        this.teDailyYear = teDailyYear;
        this.teToDay = teToDay;
        this.viewDivider = viewDivider;
        this.viewDot = viewDot;
        this.viewPayMask = viewPayMask;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is not attached
     * anywhere.
     */
    @NonNull
    public static SqDailyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SqDailyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true, so inflation can use parent
        // for layout params while attaching is left to addView; a null parent with attachToParent
        // true fails at addView.
        View root = inflater.inflate(R.layout.sq_daily_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SqDailyItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Each step stores the id before its lookup, so a break always leaves id naming the
        // missing view; views already found are simply dropped.
        missingId: {
            id = R.id.blView;
            // The found view is cast to the local variable's type, so a view with this id but of
            // another class fails with ClassCastException, not with the missing-view error.
            BlurView blView = ViewBindings.findChildViewById(rootView, id);
            if (blView == null) {
                break missingId;
            }

            id = R.id.draft_view;
            TextView draftView = ViewBindings.findChildViewById(rootView, id);
            if (draftView == null) {
                break missingId;
            }

            id = R.id.flDailyPayMask;
            FrameLayout flDailyPayMask = ViewBindings.findChildViewById(rootView, id);
            if (flDailyPayMask == null) {
                break missingId;
            }

            id = R.id.flMonthDot;
            FrameLayout flMonthDot = ViewBindings.findChildViewById(rootView, id);
            if (flMonthDot == null) {
                break missingId;
            }

            id = R.id.flSingle;
            FrameLayout flSingle = ViewBindings.findChildViewById(rootView, id);
            if (flSingle == null) {
                break missingId;
            }

            // Layout ids mix snake_case (draft_view, gallery_view, im_only_one) and camelCase,
            // while the field names are all camelCase, so check the R.id form when renaming a
            // view.
            id = R.id.gallery_view;
            RecyclerView galleryView = ViewBindings.findChildViewById(rootView, id);
            if (galleryView == null) {
                break missingId;
            }

            id = R.id.im_only_one;
            ImageView imOnlyOne = ViewBindings.findChildViewById(rootView, id);
            if (imOnlyOne == null) {
                break missingId;
            }

            id = R.id.ivPlay;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.line;
            LinearLayout line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.lineMonth;
            LinearLayout lineMonth = ViewBindings.findChildViewById(rootView, id);
            if (lineMonth == null) {
                break missingId;
            }

            id = R.id.lineRight;
            LinearLayout lineRight = ViewBindings.findChildViewById(rootView, id);
            if (lineRight == null) {
                break missingId;
            }

            id = R.id.rlDaily;
            RelativeLayout rlDaily = ViewBindings.findChildViewById(rootView, id);
            if (rlDaily == null) {
                break missingId;
            }

            id = R.id.rlInteractive;
            RelativeLayout rlInteractive = ViewBindings.findChildViewById(rootView, id);
            if (rlInteractive == null) {
                break missingId;
            }

            id = R.id.teDailyComment;
            TextView teDailyComment = ViewBindings.findChildViewById(rootView, id);
            if (teDailyComment == null) {
                break missingId;
            }

            id = R.id.teDailyDate;
            TextView teDailyDate = ViewBindings.findChildViewById(rootView, id);
            if (teDailyDate == null) {
                break missingId;
            }

            id = R.id.teDailyDay;
            TextView teDailyDay = ViewBindings.findChildViewById(rootView, id);
            if (teDailyDay == null) {
                break missingId;
            }

            id = R.id.teDailyLike;
            TextView teDailyLike = ViewBindings.findChildViewById(rootView, id);
            if (teDailyLike == null) {
                break missingId;
            }

            id = R.id.teDailyMonth;
            TextView teDailyMonth = ViewBindings.findChildViewById(rootView, id);
            if (teDailyMonth == null) {
                break missingId;
            }

            id = R.id.teDailyShare;
            TextView teDailyShare = ViewBindings.findChildViewById(rootView, id);
            if (teDailyShare == null) {
                break missingId;
            }

            id = R.id.teDailyYear;
            TextView teDailyYear = ViewBindings.findChildViewById(rootView, id);
            if (teDailyYear == null) {
                break missingId;
            }

            // Only the first missing view is reported: if teToDay and viewDot were both absent,
            // the exception names teToDay and viewDot is never checked.
            id = R.id.teToDay;
            TextView teToDay = ViewBindings.findChildViewById(rootView, id);
            if (teToDay == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            DividerView viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.viewDot;
            FrameLayout viewDot = ViewBindings.findChildViewById(rootView, id);
            if (viewDot == null) {
                break missingId;
            }

            id = R.id.viewPayMask;
            View viewPayMask = ViewBindings.findChildViewById(rootView, id);
            if (viewPayMask == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all 24 lookups succeed, so a root of
            // another type passes every check and then fails here with ClassCastException.
            return new SqDailyItemBinding((ConstraintLayout) rootView, blView, draftView, flDailyPayMask,
                    flMonthDot, flSingle, galleryView, imOnlyOne, ivPlay, line, lineMonth, lineRight, rlDaily,
                    rlInteractive, teDailyComment, teDailyDate, teDailyDay, teDailyLike, teDailyMonth,
                    teDailyShare, teDailyYear, teToDay, viewDivider, viewDot, viewPayMask);
        }
        // getResourceName turns the int id into package:id/name form; for example, if the first
        // lookup broke out, the message ends in package:id/blView.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, so code that guards against layout
        // mismatches must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
