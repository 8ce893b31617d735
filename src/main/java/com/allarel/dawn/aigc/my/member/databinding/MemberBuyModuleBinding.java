/*
 * Wraps the root of the member_buy_module layout, a RelativeLayout with no bound children, so bind
 * only checks the root for null and casts it. inflate builds the layout detached and adds it to
 * the parent only when attachToParent is true.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.my.member.R;

public final class MemberBuyModuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private MemberBuyModuleBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberBuyModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberBuyModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.member_buy_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberBuyModuleBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only thing that stops a null root from being
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MemberBuyModuleBinding((RelativeLayout) rootView);
  }
}
