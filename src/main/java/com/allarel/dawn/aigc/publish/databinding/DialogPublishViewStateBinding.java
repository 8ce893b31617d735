/*
 * Binds the views of the publish visibility dialog layout into one object whose final fields give
 * direct access to each image, text and container. That layout has a FrameLayout root holding a
 * private option and a public option. Callers either inflate the layout through one of the two
 * inflate methods or hand an already inflated root to bind. Both routes end in bind, which
 * resolves every child once, so later code reads fields instead of searching the view tree again.
 * A binding is built only when all nine children are present; otherwise bind throws.
 */
package com.allarel.dawn.aigc.publish.databinding;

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

import com.allarel.dawn.aigc.publish.R;

public final class DialogPublishViewStateBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView privateImg;
    @NonNull
    public final ConstraintLayout privateLayout;
    @NonNull
    public final ImageView privateSelected;
    @NonNull
    public final TextView privateTxt;
    @NonNull
    public final ImageView publicImg;
    @NonNull
    public final ConstraintLayout publicLayout;
    @NonNull
    public final TextView publicTip;
    @NonNull
    public final TextView publicTxt;
    @NonNull
    public final ImageView publishSelected;

    /**
     * Private so instances come only from bind, which has already checked every argument for null.
     */
    private DialogPublishViewStateBinding(@NonNull FrameLayout rootView, @NonNull ImageView privateImg, @NonNull ConstraintLayout privateLayout, @NonNull ImageView privateSelected, @NonNull TextView privateTxt, @NonNull ImageView publicImg, @NonNull ConstraintLayout publicLayout, @NonNull TextView publicTip, @NonNull TextView publicTxt, @NonNull ImageView publishSelected) {
        this.rootView = rootView;
        this.privateImg = privateImg;
        this.privateLayout = privateLayout;
        this.privateSelected = privateSelected;
        this.privateTxt = privateTxt;
        this.publicImg = publicImg;
        this.publicLayout = publicLayout;
        this.publicTip = publicTip;
        this.publicTxt = publicTxt;
        this.publishSelected = publishSelected;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogPublishViewStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the inflated root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPublishViewStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built for it; attaching is
        // done by hand below. If attachToParent is true, parent must not be null or addView throws
        // a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_publish_view_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPublishViewStateBinding bind(@NonNull View rootView) {
        // id always holds the ID of the view currently being looked up, so a failed lookup drops
        // out of the nesting with that ID still set. For example, if private_img and
        // private_layout are found but private_selected is not, the error names private_selected.
        int id = R.id.private_img;
        ImageView privateImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (privateImg != null) {
            id = R.id.private_layout;
            ConstraintLayout privateLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (privateLayout != null) {
                id = R.id.private_selected;
                ImageView privateSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (privateSelected != null) {
                    id = R.id.private_txt;
                    TextView privateTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (privateTxt != null) {
                        id = R.id.public_img;
                        ImageView publicImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (publicImg != null) {
                            id = R.id.public_layout;
                            ConstraintLayout publicLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (publicLayout != null) {
                                id = R.id.public_tip;
                                TextView publicTip = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (publicTip != null) {
                                    id = R.id.public_txt;
                                    TextView publicTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (publicTxt != null) {
                                        id = R.id.publish_selected;
                                        ImageView publishSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (publishSelected != null) {
                                            // Reached only when all nine lookups succeeded. The
                                            // cast assumes the layout's root is a FrameLayout and
                                            // throws ClassCastException otherwise.
                                            return new DialogPublishViewStateBinding((FrameLayout) rootView, privateImg, privateLayout, privateSelected, privateTxt, publicImg, publicLayout, publicTip, publicTxt, publishSelected);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its resource name so the error says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
