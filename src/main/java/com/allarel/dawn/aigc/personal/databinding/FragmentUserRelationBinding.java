/*
 * Gives typed access to the fragment_user_relation layout: a LinearLayout root holding a
 * RecyclerViewAtViewPager2, a StateLayout, a SmartRefreshLayout and a TextView. inflate inflates
 * the layout and hands the root to bind. bind looks up the four children by id and builds the
 * binding only when all of them are found; otherwise it throws with the resource name of the first
 * missing id.
 */
package com.allarel.dawn.aigc.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.RecyclerViewAtViewPager2;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.personal.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentUserRelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerView;

  @NonNull
  public final StateLayout slAll;

  @NonNull
  public final SmartRefreshLayout smartResfreshLayout;

  @NonNull
  public final TextView teRelationName;

  private FragmentUserRelationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerViewAtViewPager2 recyclerView, @NonNull StateLayout slAll,
      @NonNull SmartRefreshLayout smartResfreshLayout, @NonNull TextView teRelationName) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.slAll = slAll;
    this.smartResfreshLayout = smartResfreshLayout;
    this.teRelationName = teRelationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, reaches bind. The parent
    // only supplies layout params, and attaching happens through addView.
    View root = inflater.inflate(R.layout.fragment_user_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserRelationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Lookups go in alphabetical order: recycler_view, sl_all, smart_resfresh_layout,
    // te_relation_name. If both sl_all and te_relation_name are absent, sl_all is the one
    // reported.
    missingId: {
      id = R.id.recycler_view;
      RecyclerViewAtViewPager2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sl_all;
      StateLayout slAll = ViewBindings.findChildViewById(rootView, id);
      if (slAll == null) {
        break missingId;
      }

      id = R.id.smart_resfresh_layout;
      SmartRefreshLayout smartResfreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartResfreshLayout == null) {
        break missingId;
      }

      id = R.id.te_relation_name;
      TextView teRelationName = ViewBindings.findChildViewById(rootView, id);
      if (teRelationName == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a LinearLayout
      // therefore throws ClassCastException only when every child exists; otherwise the
      // missing-view exception comes first.
      return new FragmentUserRelationBinding((LinearLayout) rootView, recyclerView, slAll,
          smartResfreshLayout, teRelationName);
    }
    // Reached only through a break. id still holds the value whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
