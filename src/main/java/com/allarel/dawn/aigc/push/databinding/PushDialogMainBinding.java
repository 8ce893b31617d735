/*
 * Binds the push dialog layout, a LinearLayout root holding ten required child views such as the
 * avatar, title, message, name and the positive and negative actions. inflate builds the view tree
 * without attaching it, adds it to the parent only when asked, and passes the root to bind. bind
 * resolves every child by ID in a fixed order and stops at the first one that is absent, reporting
 * its resource name in a NullPointerException. On success, all fields are non-null.
 */
package com.allarel.dawn.aigc.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.TopImageView;
import com.allarel.dawn.aigc.push.R;

public final class PushDialogMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopImageView avatarView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView descView;

  /**
   * Typed only as View, so any view class carrying this ID in the layout satisfies the binding;
   * the same holds for userBg.
   */
  @NonNull
  public final View insetView;

  @NonNull
  public final TextView msgView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView negativeView;

  @NonNull
  public final TextView positiveView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View userBg;

  private PushDialogMainBinding(@NonNull LinearLayout rootView, @NonNull TopImageView avatarView,
      @NonNull ConstraintLayout content, @NonNull TextView descView, @NonNull View insetView,
      @NonNull TextView msgView, @NonNull TextView nameView, @NonNull TextView negativeView,
      @NonNull TextView positiveView, @NonNull TextView titleView, @NonNull View userBg) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.content = content;
    this.descView = descView;
    this.insetView = insetView;
    this.msgView = msgView;
    this.nameView = nameView;
    this.negativeView = negativeView;
    this.positiveView = positiveView;
    this.titleView = titleView;
    this.userBg = userBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushDialogMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; with a null parent, the root's
    // layout attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushDialogMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets it generate the root's layout parameters; attaching
    // happens below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.push_dialog_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushDialogMainBinding bind(@NonNull View rootView) {
    int id;
    // If desc_view is absent, the avatar and content lookups succeed, id is left at the desc_view
    // ID, and the break skips the remaining seven lookups, so the exception names only that first
    // missing view.
    missingId: {
      id = R.id.avatar_view;
      TopImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.inset_view;
      View insetView = ViewBindings.findChildViewById(rootView, id);
      if (insetView == null) {
        break missingId;
      }

      id = R.id.msg_view;
      TextView msgView = ViewBindings.findChildViewById(rootView, id);
      if (msgView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.negative_view;
      TextView negativeView = ViewBindings.findChildViewById(rootView, id);
      if (negativeView == null) {
        break missingId;
      }

      id = R.id.positive_view;
      TextView positiveView = ViewBindings.findChildViewById(rootView, id);
      if (positiveView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.user_bg;
      View userBg = ViewBindings.findChildViewById(rootView, id);
      if (userBg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, even after all lookups succeeded.
      return new PushDialogMainBinding((LinearLayout) rootView, avatarView, content, descView,
          insetView, msgView, nameView, negativeView, positiveView, titleView, userBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
