/*
 * Binds the create_view_goods_item_other layout, whose root must be a MaterialCardView, to that
 * root and to four required children: a LinearLayout, an ImageView and two TextViews. Both inflate
 * methods inflate the layout and then call bind. zdyCardView is the root itself, cast once, so it
 * is not looked up by ID. bind throws on the first absent child, so every field of a returned
 * binding is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.role.R;
import com.google.android.material.card.MaterialCardView;

public final class CreateViewGoodsItemOtherBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Not a separate view: the same object as rootView.
     */
    @NonNull
    public final MaterialCardView zdyCardView;

    @NonNull
    public final LinearLayout zdyContainerOther;

    @NonNull
    public final ImageView zdyImageView;

    @NonNull
    public final TextView zdyTextView;

    /**
     * A second TextView, distinct from zdyTextView and found under the zdy_tv ID.
     */
    @NonNull
    public final TextView zdyTv;

    private CreateViewGoodsItemOtherBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView zdyCardView, @NonNull LinearLayout zdyContainerOther,
            @NonNull ImageView zdyImageView, @NonNull TextView zdyTextView, @NonNull TextView zdyTv) {
        this.rootView = rootView;
        this.zdyCardView = zdyCardView;
        this.zdyContainerOther = zdyContainerOther;
        this.zdyImageView = zdyImageView;
        this.zdyTextView = zdyTextView;
        this.zdyTv = zdyTv;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateViewGoodsItemOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateViewGoodsItemOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by the explicit addView below rather than by the inflater;
        // parent must be non-null when it is true.
        View root = inflater.inflate(R.layout.create_view_goods_item_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateViewGoodsItemOtherBinding bind(@NonNull View rootView) {
        int id;
        // The root cast runs first, so a root of another type throws a ClassCastException before
        // any child lookup.
        missingId: {
            // The root card itself serves as the card view.
            MaterialCardView zdyCardView = (MaterialCardView) rootView;

            // The four lookups stop at the first miss. For example, with zdy_text_view absent, the
            // container and image are found, id is set to R.id.zdy_text_view, and zdy_tv is never
            // searched for.
            id = R.id.zdy_container_other;
            LinearLayout zdyContainerOther = ViewBindings.findChildViewById(rootView, id);
            if (zdyContainerOther == null) {
                break missingId;
            }

            id = R.id.zdy_image_view;
            ImageView zdyImageView = ViewBindings.findChildViewById(rootView, id);
            if (zdyImageView == null) {
                break missingId;
            }

            id = R.id.zdy_text_view;
            TextView zdyTextView = ViewBindings.findChildViewById(rootView, id);
            if (zdyTextView == null) {
                break missingId;
            }

            id = R.id.zdy_tv;
            TextView zdyTv = ViewBindings.findChildViewById(rootView, id);
            if (zdyTv == null) {
                break missingId;
            }

            // Reached only when all four children were found; rootView fills both the private root
            // and zdyCardView.
            return new CreateViewGoodsItemOtherBinding((MaterialCardView) rootView, zdyCardView,
                    zdyContainerOther, zdyImageView, zdyTextView, zdyTv);
        }
        // The missing ID is reported by its resource name, not its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
