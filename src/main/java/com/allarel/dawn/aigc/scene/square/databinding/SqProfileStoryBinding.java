/*
 * Binds the LinearLayout and three TextViews of sq_profile_story beneath a parent the caller
 * passes in. inflate places the layout's views inside that parent and then runs bind on it, so the
 * parent serves as root. bind looks up the four children in declaration order and throws on the
 * first one it cannot find.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.square.R;

public final class SqProfileStoryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final TextView storyMoreView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private SqProfileStoryBinding(@NonNull View rootView, @NonNull LinearLayout group,
      @NonNull TextView storyMoreView, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.group = group;
    this.storyMoreView = storyMoreView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SqProfileStoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A run-time guard matching the annotation; without a parent the inflated views would not be
    // attached, and bind would have nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The result is not used because, with a parent given, the inflated views are already attached
    // to it and parent is what bind needs.
    inflater.inflate(R.layout.sq_profile_story, parent);
    return bind(parent);
  }

  @NonNull
  public static SqProfileStoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.group;
      // The lookup casts without checking, so a view with this id that is not a LinearLayout
      // throws ClassCastException on assignment rather than the missing-id exception.
      LinearLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.story_more_view;
      TextView storyMoreView = ViewBindings.findChildViewById(rootView, id);
      if (storyMoreView == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SqProfileStoryBinding(rootView, group, storyMoreView, subTitle, title);
    }
    // Example: if title is the only absent view, the first three lookups succeed, id is left at
    // title's id, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
