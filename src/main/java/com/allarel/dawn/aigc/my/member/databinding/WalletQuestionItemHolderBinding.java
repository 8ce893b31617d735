/*
 * Wraps the wallet_question_item_holder layout, whose root is itself a single TextView. There are
 * no children to look up, so bind never reports a missing id.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.my.member.R;

public final class WalletQuestionItemHolderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView; both fields name the one TextView.
   */
  @NonNull
  public final TextView tvQustion;

  private WalletQuestionItemHolderBinding(@NonNull TextView rootView,
      @NonNull TextView tvQustion) {
    this.rootView = rootView;
    this.tvQustion = tvQustion;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletQuestionItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletQuestionItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_question_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletQuestionItemHolderBinding bind(@NonNull View rootView) {
    // With no id lookup to fail, this check is the only guard. Without it, a null root would pass
    // the cast and produce a holder whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other View class throws ClassCastException here.
    TextView tvQustion = (TextView) rootView;

    return new WalletQuestionItemHolderBinding((TextView) rootView, tvQustion);
  }
}
