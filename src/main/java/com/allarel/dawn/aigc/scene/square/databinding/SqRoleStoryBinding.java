/*
 * Binds the sq_role_story layout, which is inflated straight into a caller-given parent, to its
 * recycler view, its story_more_view text and its title. inflate attaches the content to parent
 * and then binds parent, so getRoot returns that parent. bind resolves the three children in order
 * and throws naming the first one missing.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.square.R;

public final class SqRoleStoryBinding implements ViewBinding {
  /**
   * A plain View because it holds the bound view itself, which after inflate is the parent
   * container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView storyMoreView;

  @NonNull
  public final TextView title;

  private SqRoleStoryBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView storyMoreView, @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.storyMoreView = storyMoreView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SqRoleStoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here with the argument
    // named.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the layout's views to parent.
    inflater.inflate(R.layout.sq_role_story, parent);
    // Binding parent makes every lookup search parent's whole subtree, not only the views just
    // inflated.
    return bind(parent);
  }

  @NonNull
  public static SqRoleStoryBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out with id on that view; for example, a missing title is reported
    // only after recycler_view and story_more_view were found.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.story_more_view;
      TextView storyMoreView = ViewBindings.findChildViewById(rootView, id);
      if (storyMoreView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SqRoleStoryBinding(rootView, recyclerView, storyMoreView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
