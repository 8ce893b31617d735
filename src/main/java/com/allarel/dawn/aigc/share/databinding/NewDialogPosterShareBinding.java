/*
 * Binds the new_dialog_poster_share layout: a RelativeLayout root and ten children, each kept in a
 * public final field. The children are one ImageView, two RoundedImageViews, two RelativeLayouts,
 * a RecyclerView and four TextViews. The inflate overloads inflate the layout and call bind, which
 * finds every child by its snake_case or camelCase id and throws a NullPointerException naming the
 * first id not found. No field refers to the root itself, so the root's own id, if any, plays no
 * part in binding.
 */
package com.allarel.dawn.aigc.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.share.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class NewDialogPosterShareBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgBlurPoster;

    @NonNull
    public final RoundedImageView imgPoster;

    @NonNull
    public final RoundedImageView imgSquareCode;

    @NonNull
    public final RelativeLayout rlShare;

    /**
     * The binding only exposes this RecyclerView; it sets no adapter on it.
     */
    @NonNull
    public final RecyclerView rvShare;

    @NonNull
    public final RelativeLayout shareSave;

    @NonNull
    public final TextView tvBrief;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTitle;

    private NewDialogPosterShareBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgBlurPoster, @NonNull RoundedImageView imgPoster,
            @NonNull RoundedImageView imgSquareCode, @NonNull RelativeLayout rlShare,
            @NonNull RecyclerView rvShare, @NonNull RelativeLayout shareSave,
            @NonNull TextView tvBrief, @NonNull TextView tvClose, @NonNull TextView tvSave,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgBlurPoster = imgBlurPoster;
        this.imgPoster = imgPoster;
        this.imgSquareCode = imgSquareCode;
        this.rlShare = rlShare;
        this.rvShare = rvShare;
        this.shareSave = shareSave;
        this.tvBrief = tvBrief;
        this.tvClose = tvClose;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewDialogPosterShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching, so the returned root has no
        // parent-specific layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewDialogPosterShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only to generate layout params during inflation; attaching is done by
        // addView below, so attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.new_dialog_poster_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewDialogPosterShareBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its id before searching, so on a break id names the view that was
        // missing. With tv_close missing, for example, the checks for the first seven ids pass,
        // the block exits at tv_close, and tv_save and tv_title are never searched.
        missingId: {
            id = R.id.img_blur_poster;
            ImageView imgBlurPoster = ViewBindings.findChildViewById(rootView, id);
            if (imgBlurPoster == null) {
                break missingId;
            }

            id = R.id.img_poster;
            RoundedImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
            if (imgPoster == null) {
                break missingId;
            }

            id = R.id.img_square_code;
            RoundedImageView imgSquareCode = ViewBindings.findChildViewById(rootView, id);
            if (imgSquareCode == null) {
                break missingId;
            }

            id = R.id.rl_share;
            RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
            if (rlShare == null) {
                break missingId;
            }

            // This id is camelCase unlike its neighbours, so the layout must use exactly rvShare
            // for the lookup to succeed.
            id = R.id.rvShare;
            RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
            if (rvShare == null) {
                break missingId;
            }

            id = R.id.share_save;
            RelativeLayout shareSave = ViewBindings.findChildViewById(rootView, id);
            if (shareSave == null) {
                break missingId;
            }

            id = R.id.tv_brief;
            TextView tvBrief = ViewBindings.findChildViewById(rootView, id);
            if (tvBrief == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
            return new NewDialogPosterShareBinding((RelativeLayout) rootView, imgBlurPoster,
                    imgPoster, imgSquareCode, rlShare, rvShare, shareSave, tvBrief, tvClose, tvSave,
                    tvTitle);
        }
        // getResourceName produces the full package:type/name string for id, so the message
        // identifies the missing view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
