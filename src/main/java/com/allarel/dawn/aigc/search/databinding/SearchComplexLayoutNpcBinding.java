/*
 * Binds a layout holding a more icon, a user label and an included role item, with a
 * ConstraintLayout root. bind finds the included view by its role_holder ID and hands it to
 * SearchRoleItemBinding.bind, so the nested binding is built while the outer one is still being
 * checked. The outer object exposes that nested binding as roleHolder rather than the raw view.
 */
package com.allarel.dawn.aigc.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.search.R;

public final class SearchComplexLayoutNpcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moreView;

  /**
   * Nested binding for the included role item, built from the view found under role_holder.
   */
  @NonNull
  public final SearchRoleItemBinding roleHolder;

  @NonNull
  public final TextView userLabel;

  private SearchComplexLayoutNpcBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moreView, @NonNull SearchRoleItemBinding roleHolder,
      @NonNull TextView userLabel) {
    this.rootView = rootView;
    this.moreView = moreView;
    this.roleHolder = roleHolder;
    this.userLabel = userLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchComplexLayoutNpcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchComplexLayoutNpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_complex_layout_npc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchComplexLayoutNpcBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.more_view;
      ImageView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.role_holder;
      // Looked up as a plain View because only its ID is needed here; its typed children come from
      // the nested bind below.
      View roleHolder = ViewBindings.findChildViewById(rootView, id);
      if (roleHolder == null) {
        break missingId;
      }
      // Runs before user_label is looked up, so any exception from the nested bind propagates
      // first and user_label is never checked.
      SearchRoleItemBinding binding_roleHolder = SearchRoleItemBinding.bind(roleHolder);

      id = R.id.user_label;
      TextView userLabel = ViewBindings.findChildViewById(rootView, id);
      if (userLabel == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; other root types throw ClassCastException.
      return new SearchComplexLayoutNpcBinding((ConstraintLayout) rootView, moreView,
          binding_roleHolder, userLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
