/*
 * Binds default_word_view_holder, a RelativeLayout root holding a LinearLayout container and a
 * TextView. bind requires both children and returns a holder that references them together with
 * the root. inflate is the convenience path that builds the tree first and then calls bind.
 */
package com.allarel.dawn.aigc.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.search.R;

public final class DefaultWordViewHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout defaultWordContainer;

  @NonNull
  public final TextView tvDefaultWord;

  private DefaultWordViewHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout defaultWordContainer, @NonNull TextView tvDefaultWord) {
    this.rootView = rootView;
    this.defaultWordContainer = defaultWordContainer;
    this.tvDefaultWord = tvDefaultWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultWordViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultWordViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate arrives here with a null parent and false, so the view is created
    // detached and without parent layout params.
    View root = inflater.inflate(R.layout.default_word_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultWordViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is checked first, so if both ids are absent the error names
      // default_word_container.
      id = R.id.default_word_container;
      LinearLayout defaultWordContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultWordContainer == null) {
        break missingId;
      }

      id = R.id.tv_default_word;
      TextView tvDefaultWord = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultWord == null) {
        break missingId;
      }

      return new DefaultWordViewHolderBinding((RelativeLayout) rootView, defaultWordContainer,
          tvDefaultWord);
    }
    // getResourceName resolves the id against the root's resources, and the result is joined onto
    // the fixed message prefix with concat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
