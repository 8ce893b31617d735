/*
 * Binds the views of the fragment_main layout to typed fields, so callers can reach them without
 * repeating id lookups. Each inflate overload inflates the layout and hands the new root to bind.
 * bind can also be called on a root that is already inflated. It looks up each required child by
 * id and only then calls the private constructor. All fields are set once there, so a binding
 * exists only when every required view was found.
 */
package com.allarel.dawn.aigc.mainpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.mainpage.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * The view that bind received; getRoot returns it, and rlAll refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final FrameLayout fullScreenContainer;

  @NonNull
  public final FrameLayout outControllerContainer;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final TabLayout tabMain;

  private FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flTab, @NonNull FrameLayout fullScreenContainer,
      @NonNull FrameLayout outControllerContainer, @NonNull RelativeLayout rlAll,
      @NonNull TabLayout tabMain) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flTab = flTab;
    this.fullScreenContainer = fullScreenContainer;
    this.outControllerContainer = outControllerContainer;
    this.rlAll = rlAll;
    this.tabMain = tabMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches with addView below instead, so root stays
    // the layout's own view and not the parent, which is what bind must search; parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.flTab;
      FrameLayout flTab = ViewBindings.findChildViewById(rootView, id);
      if (flTab == null) {
        break missingId;
      }

      id = R.id.full_screen_container;
      FrameLayout fullScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenContainer == null) {
        break missingId;
      }

      id = R.id.out_controller_container;
      FrameLayout outControllerContainer = ViewBindings.findChildViewById(rootView, id);
      if (outControllerContainer == null) {
        break missingId;
      }

      // rlAll needs no lookup because the root itself is used, so this step can never leave the
      // block; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.tab_main;
      TabLayout tabMain = ViewBindings.findChildViewById(rootView, id);
      if (tabMain == null) {
        break missingId;
      }

      return new FragmentMainBinding((RelativeLayout) rootView, flContent, flTab,
          fullScreenContainer, outControllerContainer, rlAll, tabMain);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; for
    // example, an absent content frame is reported by the name of fl_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
