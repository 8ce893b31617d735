/*
 * Binds the phone_hint_dialog layout to typed, non-null fields for its imgClose, rlBirthday,
 * tvTitle and viewTop children. Either inflate overload creates the layout and passes its root to
 * bind, and bind can also wrap a view inflated elsewhere. bind looks up each child by id in a
 * fixed order and builds the binding only when all four are found. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.allarel.dawn.aigc.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.login.R;

public final class PhoneHintDialogBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final RelativeLayout rlBirthday;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewTop;

    private PhoneHintDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
                                   @NonNull RelativeLayout rlBirthday, @NonNull TextView tvTitle, @NonNull View viewTop) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.rlBirthday = rlBirthday;
        this.tvTitle = tvTitle;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneHintDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root; passing true would return
        // parent instead, which bind would then search and cast as if it were the root. A non-null
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.phone_hint_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneHintDialogBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the child that was not
        // found; e.g. if img_close is found but rl_birthday is not, id stays R.id.rl_birthday.
        int id;
        missingId: {
            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.rl_birthday;
            RelativeLayout rlBirthday = ViewBindings.findChildViewById(rootView, id);
            if (rlBirthday == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_top;
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast throws ClassCastException if the
            // supplied root is not a RelativeLayout.
            return new PhoneHintDialogBinding((RelativeLayout) rootView, imgClose, rlBirthday, tvTitle,
                    viewTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
