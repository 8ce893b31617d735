/*
 * Gives typed access to the phone/email login layout, a ConstraintLayout root holding a
 * FrameLayout, a TabLayout, a ViewPager2, a TextView and two plain Views. inflate creates the tree
 * and passes it to bind, which resolves the six children by id in a fixed order. The binding is
 * built only when all six are present; otherwise bind throws a NullPointerException naming the
 * first id not found.
 */
package com.allarel.dawn.aigc.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.allarel.dawn.aigc.login.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPhoneEmailLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Held as a plain View, so only View methods are reachable on it without a cast; vLine is typed
   * the same way.
   */
  @NonNull
  public final View newVLine;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Called only from bind, once all six lookups have succeeded.
   */
  private FragmentPhoneEmailLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull View newVLine, @NonNull TabLayout tablayout,
      @NonNull TextView tvEmail, @NonNull View vLine, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.container = container;
    this.newVLine = newVLine;
    this.tablayout = tablayout;
    this.tvEmail = tvEmail;
    this.vLine = vLine;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the addView below is the only attach, and attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_phone_email_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneEmailLoginBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing; id then names that view.
    int id;
    missingId: {
      // Storing the id before each lookup lets the error path report exactly the lookup that
      // failed.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.new_v_line;
      View newVLine = ViewBindings.findChildViewById(rootView, id);
      if (newVLine == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentPhoneEmailLoginBinding((ConstraintLayout) rootView, container, newVLine,
          tablayout, tvEmail, vLine, viewpager);
    }
    // For example, when container, new_v_line and tablayout are found but tv_email is not, id
    // still holds R.id.tv_email and the message ends with :id/tv_email after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
