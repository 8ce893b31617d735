/*
 * Binds search_tab, a layout whose root is itself a single TextView, so the same view serves as
 * both the root and tvTabTitle. bind does no ID lookup; it only checks for null and casts.
 */
package com.allarel.dawn.aigc.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.search.R;

public final class SearchTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTabTitle;

  private SearchTabBinding(@NonNull TextView rootView, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTabBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at runtime, so the null check is made
    // explicitly, and its message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title is the root view itself, so no child is searched for. If the root is not a
    // TextView, this cast throws ClassCastException.
    TextView tvTabTitle = (TextView) rootView;

    return new SearchTabBinding((TextView) rootView, tvTabTitle);
  }
}
