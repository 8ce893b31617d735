/*
 * Binds the topic picker dialog layout, which has a LinearLayout root. Its fields cover a search
 * box and its row, a close button, the topic list, a state layout, a refresh layout and a top
 * view. inflate creates the root and passes it to bind. bind resolves all seven children before
 * building the object, so a returned binding never holds a missing view. Unlike the music picker
 * binding, it adds the search field and row, and its list is a RecyclerViewAtViewPager2.
 */
package com.allarel.dawn.aigc.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.RecyclerViewAtViewPager2;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.publish.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogSelectTopicBinding implements ViewBinding {
    @NonNull
    public final EditText edSearch;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout lineSearch;
    /**
     * Private and reachable only through getRoot, typed as the layout's LinearLayout root.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerViewAtViewPager2 recyclerView;
    @NonNull
    public final StateLayout slAll;
    @NonNull
    public final SmartRefreshLayout smartResfreshLayout;
    @NonNull
    public final View topView;

    private DialogSelectTopicBinding(@NonNull LinearLayout rootView, @NonNull EditText edSearch, @NonNull ImageView ivClose, @NonNull LinearLayout lineSearch, @NonNull RecyclerViewAtViewPager2 recyclerView, @NonNull StateLayout slAll, @NonNull SmartRefreshLayout smartResfreshLayout, @NonNull View topView) {
        this.rootView = rootView;
        this.edSearch = edSearch;
        this.ivClose = ivClose;
        this.lineSearch = lineSearch;
        this.recyclerView = recyclerView;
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
    public static DialogSelectTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only, and attaching is done manually afterwards.
        // attachToParent set to true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_select_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectTopicBinding bind(@NonNull View rootView) {
        // Lookups go ed_search, ivClose, lineSearch, recycler_view, sl_all, smart_resfresh_layout,
        // topView. id is reassigned before each one so the error message can name whichever view
        // was not found first.
        int id = R.id.ed_search;
        EditText edSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (edSearch != null) {
            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose != null) {
                id = R.id.lineSearch;
                LinearLayout lineSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (lineSearch != null) {
                    id = R.id.recycler_view;
                    // The cast ties this field to the custom list class, so a plain RecyclerView
                    // under recycler_view would throw ClassCastException here.
                    RecyclerViewAtViewPager2 recyclerView = (RecyclerViewAtViewPager2) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        // Uses sl_all, not slAll; the two are separate IDs in R, so the layout
                        // must use this exact one for the lookup to succeed.
                        id = R.id.sl_all;
                        StateLayout slAll = (StateLayout) ViewBindings.findChildViewById(rootView, id);
                        if (slAll != null) {
                            id = R.id.smart_resfresh_layout;
                            SmartRefreshLayout smartResfreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                            if (smartResfreshLayout != null) {
                                id = R.id.topView;
                                View topView = ViewBindings.findChildViewById(rootView, id);
                                if (topView != null) {
                                    // Reached only after all seven lookups returned views. The
                                    // root must be a LinearLayout for the cast to pass.
                                    return new DialogSelectTopicBinding((LinearLayout) rootView, edSearch, ivClose, lineSearch, recyclerView, slAll, smartResfreshLayout, topView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing ID to its resource name for the exception message, for example when
        // lineSearch is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
