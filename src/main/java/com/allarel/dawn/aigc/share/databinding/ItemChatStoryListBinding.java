/*
 * Binds the item_chat_story_list layout to typed fields: a LinearLayout root, one ImageView and
 * two TextViews. Both inflate overloads inflate the layout and then call bind, and bind can also
 * take a view inflated elsewhere. bind resolves every child by id and throws a
 * NullPointerException naming the first missing id, so a returned instance never holds a null
 * view.
 */
package com.allarel.dawn.aigc.share.databinding;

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

import com.allarel.dawn.aigc.share.R;

public final class ItemChatStoryListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTop;

    /**
     * Refers to the same LinearLayout as rootView.
     */
    @NonNull
    public final LinearLayout lineStoryAll;

    @NonNull
    public final TextView teReceive;

    @NonNull
    public final TextView teSend;

    private ItemChatStoryListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTop,
            @NonNull LinearLayout lineStoryAll, @NonNull TextView teReceive,
            @NonNull TextView teSend) {
        this.rootView = rootView;
        this.ivTop = ivTop;
        this.lineStoryAll = lineStoryAll;
        this.teReceive = teReceive;
        this.teSend = teSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatStoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatStoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so inflation can build layout params for it; attaching happens
        // below, and attachToParent true requires a non-null parent because addView is called on
        // it.
        View root = inflater.inflate(R.layout.item_chat_story_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatStoryListBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so breaking out leaves it naming the view that was not
        // found; for example, with teSend absent, id is R.id.teSend and the message ends with that
        // resource name.
        missingId: {
            id = R.id.ivTop;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            // ViewBindings.findChildViewById searches the root's children, not the root itself, so
            // the root's own id is taken by casting rootView; a root that is not a LinearLayout
            // throws ClassCastException here.
            LinearLayout lineStoryAll = (LinearLayout) rootView;

            id = R.id.teReceive;
            TextView teReceive = ViewBindings.findChildViewById(rootView, id);
            if (teReceive == null) {
                break missingId;
            }

            id = R.id.teSend;
            TextView teSend = ViewBindings.findChildViewById(rootView, id);
            if (teSend == null) {
                break missingId;
            }

            return new ItemChatStoryListBinding((LinearLayout) rootView, ivTop, lineStoryAll,
                    teReceive, teSend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
