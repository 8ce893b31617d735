/*
 * Binds the layout_chat_share_poster layout: a ScrollView root whose subtree holds eleven
 * looked-up children. These are a FrameLayout, a RelativeLayout, three TextViews, two
 * RoundedImageViews, two ShapeableImageViews, an ImageView and a SubsamplingScaleImageView. The
 * inflate overloads inflate the layout and pass it to bind, which resolves the children by id in
 * field order and throws a NullPointerException naming the first one missing. The root is exposed
 * twice, through getRoot and through scrollAll, and both refer to the same ScrollView.
 */
package com.allarel.dawn.aigc.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.allarel.dawn.aigc.share.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutChatSharePosterBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final FrameLayout flPoster;

    @NonNull
    public final RoundedImageView imgSharePoster;

    @NonNull
    public final RoundedImageView imgShareSquareCode;

    @NonNull
    public final ShapeableImageView ivChatGradient;

    @NonNull
    public final ShapeableImageView ivChatMask;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Typed as SubsamplingScaleImageView, so its content is set through that library's own methods
     * rather than ImageView setters.
     */
    @NonNull
    public final SubsamplingScaleImageView ivShareChatList;

    @NonNull
    public final RelativeLayout rlTitle;

    /**
     * Same object as rootView: the ScrollView root carries this id, and bind assigns it by cast
     * rather than by lookup.
     */
    @NonNull
    public final ScrollView scrollAll;

    @NonNull
    public final TextView teShareChatTitle;

    @NonNull
    public final TextView teShareStoryTitle;

    @NonNull
    public final TextView tvShareSave;

    private LayoutChatSharePosterBinding(@NonNull ScrollView rootView,
            @NonNull FrameLayout flPoster, @NonNull RoundedImageView imgSharePoster,
            @NonNull RoundedImageView imgShareSquareCode,
            @NonNull ShapeableImageView ivChatGradient,
            @NonNull ShapeableImageView ivChatMask, @NonNull ImageView ivIcon,
            @NonNull SubsamplingScaleImageView ivShareChatList,
            @NonNull RelativeLayout rlTitle, @NonNull ScrollView scrollAll,
            @NonNull TextView teShareChatTitle, @NonNull TextView teShareStoryTitle,
            @NonNull TextView tvShareSave) {
        this.rootView = rootView;
        this.flPoster = flPoster;
        this.imgSharePoster = imgSharePoster;
        this.imgShareSquareCode = imgShareSquareCode;
        this.ivChatGradient = ivChatGradient;
        this.ivChatMask = ivChatMask;
        this.ivIcon = ivIcon;
        this.ivShareChatList = ivShareChatList;
        this.rlTitle = rlTitle;
        this.scrollAll = scrollAll;
        this.teShareChatTitle = teShareChatTitle;
        this.teShareStoryTitle = teShareStoryTitle;
        this.tvShareSave = tvShareSave;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChatSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChatSharePosterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; the view is added with addView below
        // instead, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_chat_share_poster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChatSharePosterBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the same order as the fields, and each sets id first; if, say, ivChatMask
        // and tvShareSave are both absent, the search stops at ivChatMask and only that id is
        // reported.
        missingId: {
            id = R.id.flPoster;
            FrameLayout flPoster = ViewBindings.findChildViewById(rootView, id);
            if (flPoster == null) {
                break missingId;
            }

            id = R.id.imgSharePoster;
            RoundedImageView imgSharePoster = ViewBindings.findChildViewById(rootView, id);
            if (imgSharePoster == null) {
                break missingId;
            }

            id = R.id.imgShareSquareCode;
            RoundedImageView imgShareSquareCode = ViewBindings.findChildViewById(rootView, id);
            if (imgShareSquareCode == null) {
                break missingId;
            }

            id = R.id.ivChatGradient;
            ShapeableImageView ivChatGradient = ViewBindings.findChildViewById(rootView, id);
            if (ivChatGradient == null) {
                break missingId;
            }

            id = R.id.ivChatMask;
            ShapeableImageView ivChatMask = ViewBindings.findChildViewById(rootView, id);
            if (ivChatMask == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivShareChatList;
            // findChildViewById is generic over its return type, so a view with this id but of
            // another class surfaces as ClassCastException at this assignment, not as a missing
            // view.
            SubsamplingScaleImageView ivShareChatList = ViewBindings.findChildViewById(rootView, id);
            if (ivShareChatList == null) {
                break missingId;
            }

            id = R.id.rlTitle;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            // findChildViewById looks only below the root, so scrollAll is taken from rootView
            // directly; the cast throws ClassCastException if the root is not a ScrollView.
            ScrollView scrollAll = (ScrollView) rootView;

            id = R.id.teShareChatTitle;
            TextView teShareChatTitle = ViewBindings.findChildViewById(rootView, id);
            if (teShareChatTitle == null) {
                break missingId;
            }

            id = R.id.teShareStoryTitle;
            TextView teShareStoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (teShareStoryTitle == null) {
                break missingId;
            }

            id = R.id.tvShareSave;
            TextView tvShareSave = ViewBindings.findChildViewById(rootView, id);
            if (tvShareSave == null) {
                break missingId;
            }

            return new LayoutChatSharePosterBinding((ScrollView) rootView, flPoster,
                    imgSharePoster, imgShareSquareCode, ivChatGradient, ivChatMask, ivIcon,
                    ivShareChatList, rlTitle, scrollAll, teShareChatTitle, teShareStoryTitle,
                    tvShareSave);
        }
        // Reached after any failed lookup; getResourceName converts id into package:type/name
        // form, for example ending in id/flPoster when the first lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
