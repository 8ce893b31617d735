/*
 * Binds the half-screen mixed panel: two text buttons, a RoundCornerLinerLayout bar and a
 * ViewPager2 under a LinearLayout root. bind looks up chargeBtn, mBar, memberBtn and viewPager in
 * that order and builds the binding only when all four exist. The inflate overloads inflate the
 * panel layout and route its root through bind.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.allarel.dawn.aigc.base.widget.RoundCornerLinerLayout;
import com.allarel.dawn.aigc.my.member.R;

public final class MemberHalfMixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chargeBtn;

  @NonNull
  public final RoundCornerLinerLayout mBar;

  @NonNull
  public final TextView memberBtn;

  @NonNull
  public final ViewPager2 viewPager;

  private MemberHalfMixBinding(@NonNull LinearLayout rootView, @NonNull TextView chargeBtn,
      @NonNull RoundCornerLinerLayout mBar, @NonNull TextView memberBtn,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.chargeBtn = chargeBtn;
    this.mBar = mBar;
    this.memberBtn = memberBtn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberHalfMixBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chargeBtn;
      TextView chargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (chargeBtn == null) {
        break missingId;
      }

      id = R.id.mBar;
      // The result is assigned to the RoundCornerLinerLayout type. The view with id mBar must be
      // that class or a subclass, or a ClassCastException follows.
      RoundCornerLinerLayout mBar = ViewBindings.findChildViewById(rootView, id);
      if (mBar == null) {
        break missingId;
      }

      id = R.id.memberBtn;
      TextView memberBtn = ViewBindings.findChildViewById(rootView, id);
      if (memberBtn == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new MemberHalfMixBinding((LinearLayout) rootView, chargeBtn, mBar, memberBtn,
          viewPager);
    }
    // Runs only after a break. getResourceName turns the failing id into its resource name for the
    // message, e.g. memberBtn when the first two views exist but memberBtn does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MemberHalfMixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberHalfMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.member_half_mix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
