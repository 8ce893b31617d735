/*
 * Binds the music picker dialog layout, which has a LinearLayout root. Its fields cover the
 * content container, close button, music list, state layout, refresh layout and top view. inflate
 * produces the root and delegates to bind. bind looks up the six children in a fixed order and
 * fails on the first one that is absent.
 */
package com.allarel.dawn.aigc.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.publish.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogSelectMusicBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout content;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvMusicList;
    @NonNull
    public final StateLayout slAll;
    @NonNull
    public final SmartRefreshLayout smartResfreshLayout;
    @NonNull
    public final View topView;

    private DialogSelectMusicBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout content, @NonNull ImageView ivClose, @NonNull RecyclerView rvMusicList, @NonNull StateLayout slAll, @NonNull SmartRefreshLayout smartResfreshLayout, @NonNull View topView) {
        this.rootView = rootView;
        this.content = content;
        this.ivClose = ivClose;
        this.rvMusicList = rvMusicList;
        this.slAll = slAll;
        this.smartResfreshLayout = smartResfreshLayout;
        this.topView = topView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogSelectMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and attaching happens after inflation. A
        // non-null parent is required when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_select_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectMusicBinding bind(@NonNull View rootView) {
        // Lookups run in the order content, ivClose, rvMusicList, slAll, smart_resfresh_layout,
        // topView. id is updated before each one, so a failure reports the first missing view and
        // the views after it are never searched.
        int id = R.id.content;
        RelativeLayout content = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose != null) {
                id = R.id.rvMusicList;
                RecyclerView rvMusicList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (rvMusicList != null) {
                    id = R.id.slAll;
                    StateLayout slAll = (StateLayout) ViewBindings.findChildViewById(rootView, id);
                    if (slAll != null) {
                        id = R.id.smart_resfresh_layout;
                        SmartRefreshLayout smartResfreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                        if (smartResfreshLayout != null) {
                            id = R.id.topView;
                            // topView is kept as a plain View, so no cast is applied and a view of
                            // any type with this ID is accepted.
                            View topView = ViewBindings.findChildViewById(rootView, id);
                            if (topView != null) {
                                // The root cast requires the layout's top element to be a
                                // LinearLayout.
                                return new DialogSelectMusicBinding((LinearLayout) rootView, content, ivClose, rvMusicList, slAll, smartResfreshLayout, topView);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. The resource name of the last ID tried goes into
        // the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
