/*
 * Binds the create_view_goods_item_normal layout, whose root must be a MaterialCardView, to that
 * root and to three required children: a LinearLayout, an ImageView and a TextView. Both inflate
 * methods inflate the layout and then call bind, which can also wrap a view inflated elsewhere.
 * The cardView field comes from casting the root, not from an ID lookup, so the card is exposed
 * twice. A missing child makes bind throw, so a returned binding has no null fields.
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

public final class CreateViewGoodsItemNormalBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Same object as rootView, so changes made through cardView and through getRoot() affect one
     * view.
     */
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final LinearLayout createContainer;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    private CreateViewGoodsItemNormalBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView cardView, @NonNull LinearLayout createContainer,
            @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.createContainer = createContainer;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateViewGoodsItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateViewGoodsItemNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; the addView below attaches only when asked, and then parent
        // must be non-null.
        View root = inflater.inflate(R.layout.create_view_goods_item_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateViewGoodsItemNormalBinding bind(@NonNull View rootView) {
        int id;
        // The root cast happens before any lookup, so a non-card root throws a ClassCastException
        // before the missing-ID check can run.
        missingId: {
            // The root card itself serves as the card view.
            MaterialCardView cardView = (MaterialCardView) rootView;

            // Only these three children are searched for. If create_container is missing, id stays
            // at R.id.create_container and the image and text lookups are skipped.
            id = R.id.create_container;
            LinearLayout createContainer = ViewBindings.findChildViewById(rootView, id);
            if (createContainer == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as cardView, so both fields
            // refer to the same object.
            return new CreateViewGoodsItemNormalBinding((MaterialCardView) rootView, cardView,
                    createContainer, imageView, textView);
        }
        // Converts the ID of the first missing child into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
