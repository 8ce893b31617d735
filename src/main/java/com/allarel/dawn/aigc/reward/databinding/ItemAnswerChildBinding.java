/*
 * Binds the item_answer_child layout, which exposes only its LinearLayout root. inflate builds the
 * view, and bind wraps it without any child lookups.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.reward.R;

public final class ItemAnswerChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemAnswerChildBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching happens explicitly on the next lines, which
    // need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_answer_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerChildBinding bind(@NonNull View rootView) {
    // With no children to look up, an explicit null check is the only validation bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ItemAnswerChildBinding((LinearLayout) rootView);
  }
}
