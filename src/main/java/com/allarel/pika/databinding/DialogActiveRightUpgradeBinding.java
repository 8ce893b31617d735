/*
 * Inflates or wraps the dialog_active_right_upgrade layout and keeps typed references to its
 * FrameLayout root and six required children. bind looks each child up under rootView in the order
 * the fields are declared and stops at the first absent ID with a NullPointerException naming it.
 * Every inflate call goes through bind, and the private constructor is reached only when all
 * lookups succeed, so none of the fields is null.
 */
package com.allarel.pika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.pika.R;

public final class DialogActiveRightUpgradeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final LinearLayout contentLinerLayout;

  @NonNull
  public final TextView descView;

  /**
   * Typed as plain View, so any view class under img_view satisfies the lookup.
   */
  @NonNull
  public final View imgView;

  /**
   * Narrower than the TextView fields: the view under title_view must be an AppCompatTextView or a
   * subclass, or the lookup's unchecked cast fails.
   */
  @NonNull
  public final AppCompatTextView titleView;

  private DialogActiveRightUpgradeBinding(@NonNull FrameLayout rootView, @NonNull TextView btn,
      @NonNull NestedScrollView contentLayout, @NonNull LinearLayout contentLinerLayout,
      @NonNull TextView descView, @NonNull View imgView, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.btn = btn;
    this.contentLayout = contentLayout;
    this.contentLinerLayout = contentLinerLayout;
    this.descView = descView;
    this.imgView = imgView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActiveRightUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActiveRightUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's root; with true the inflater would
    // return the parent instead. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_active_right_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActiveRightUpgradeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // contentLinerLayout is searched for from rootView, not from contentLayout, so it only has
      // to sit somewhere under the root.
      id = R.id.contentLinerLayout;
      LinearLayout contentLinerLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLinerLayout == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.img_view;
      View imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The seven references are passed in the constructor's parameter order. A root that is not a
      // FrameLayout throws ClassCastException.
      return new DialogActiveRightUpgradeBinding((FrameLayout) rootView, btn, contentLayout,
          contentLinerLayout, descView, imgView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
