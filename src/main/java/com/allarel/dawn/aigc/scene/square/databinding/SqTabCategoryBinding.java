/*
 * Wraps the sq_tab_category layout, whose LinearLayout root holds an ImageView more_view and a
 * TextView text_view. Either inflate overload creates the tree and passes its root to bind. bind
 * looks both children up once, fails fast on the first absent one, and stores them in final
 * fields, so callers reach them directly without searching again.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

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

import com.allarel.dawn.aigc.scene.square.R;

public final class SqTabCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final TextView textView;

  private SqTabCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView moreView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.moreView = moreView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqTabCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container, so the caller must supply
    // them when adding getRoot to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqTabCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sq_tab_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqTabCategoryBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      // Lookup order matters only for the error: if both children are missing, the exception names
      // more_view because it is checked first.
      id = R.id.more_view;
      ImageView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new SqTabCategoryBinding((LinearLayout) rootView, moreView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
