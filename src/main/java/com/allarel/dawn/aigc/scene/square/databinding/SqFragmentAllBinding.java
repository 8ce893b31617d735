/*
 * Binds R.layout.sq_fragment_all, whose root is a StateLayout holding an app bar, banner, tab
 * layout, two refresh layouts, a header, a footer and a FooterRecyclerView. bind looks up ten ids
 * in a fixed order, stops at the first missing one with an exception naming it, and reuses the
 * root itself as stateView. inflate always ends in bind, so every field in a returned binding is
 * non-null. The fields are final, so one binding stays tied to one inflated tree.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.utils.MyClassFooter;
import com.allarel.dawn.aigc.base.utils.MyClassicsBlackHeader;
import com.allarel.dawn.aigc.base.widget.FooterRecyclerView;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.scene.square.R;
import com.allarel.dawn.aigc.scene.square.ui.SquareBanner;
import com.allarel.dawn.aigc.scene.square.view.InterceptTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SqFragmentAllBinding implements ViewBinding {
    @NonNull
    private final StateLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final SquareBanner banner;

    /**
     * A second StateLayout, found by id content_layout inside the root; it is a different object
     * from rootView and stateView.
     */
    @NonNull
    public final StateLayout contentLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final MyClassFooter footerView;

    @NonNull
    public final FooterRecyclerView recyclerView;

    /**
     * refreshAll and refreshView are two separate SmartRefreshLayout instances, under ids
     * refresh_all and refresh_view.
     */
    @NonNull
    public final SmartRefreshLayout refreshAll;

    @NonNull
    public final MyClassicsBlackHeader refreshHeader;

    @NonNull
    public final SmartRefreshLayout refreshView;

    /**
     * Same object as rootView and getRoot(); it has no id lookup of its own.
     */
    @NonNull
    public final StateLayout stateView;

    @NonNull
    public final InterceptTabLayout tabLayout;

    private SqFragmentAllBinding(@NonNull StateLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull SquareBanner banner, @NonNull StateLayout contentLayout,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull MyClassFooter footerView,
            @NonNull FooterRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshAll,
            @NonNull MyClassicsBlackHeader refreshHeader, @NonNull SmartRefreshLayout refreshView,
            @NonNull StateLayout stateView, @NonNull InterceptTabLayout tabLayout) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.banner = banner;
        this.contentLayout = contentLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.footerView = footerView;
        this.recyclerView = recyclerView;
        this.refreshAll = refreshAll;
        this.refreshHeader = refreshHeader;
        this.refreshView = refreshView;
        this.stateView = stateView;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public StateLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SqFragmentAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SqFragmentAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, so parent only provides layout params unless attachToParent requests
        // addView, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.sq_fragment_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SqFragmentAllBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Nine ids are checked before tab_layout, which comes last; a break leaves id on the first
        // missing one, so with both banner and tab_layout absent the message names banner.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.banner;
            SquareBanner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.content_layout;
            StateLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.footer_view;
            MyClassFooter footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            FooterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_all;
            SmartRefreshLayout refreshAll = ViewBindings.findChildViewById(rootView, id);
            if (refreshAll == null) {
                break missingId;
            }

            id = R.id.refresh_header;
            MyClassicsBlackHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
            if (refreshHeader == null) {
                break missingId;
            }

            id = R.id.refresh_view;
            SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            // The root is cast here, before tab_layout is looked up, so a root that is not a
            // StateLayout fails with ClassCastException even if tab_layout is also missing; this
            // step leaves id unchanged.
            StateLayout stateView = (StateLayout) rootView;

            id = R.id.tab_layout;
            InterceptTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // This cast repeats the one made for stateView, so both fields reference the same
            // StateLayout.
            return new SqFragmentAllBinding((StateLayout) rootView, appBar, banner, contentLayout,
                    coordinatorLayout, footerView, recyclerView, refreshAll, refreshHeader, refreshView,
                    stateView, tabLayout);
        }
        // Resolves the int id to a package:id/name string, for example package:id/refresh_header,
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
