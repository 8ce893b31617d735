/*
 * Binds the more_commend_layout layout to typed fields. inflate builds the view tree without
 * letting the inflater attach it, adds it to a parent only on request, and hands it to bind. bind
 * looks up each required child by id in a fixed order and throws on the first one that is absent,
 * so the layout must keep every listed id and have a ConstraintLayout root. layoutMore and getRoot
 * return the same object, because the root itself fills that field.
 */
package com.allarel.dawn.aigc.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.comment.R;

/**
 * Instances exist only through bind, so every public field of a returned binding is non-null.
 */
public final class MoreCommendLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutMore;

  @NonNull
  public final ImageView moreIvClose;

  @NonNull
  public final ImageView moreIvMore;

  @NonNull
  public final LinearLayout moreLayoutClose;

  @NonNull
  public final LinearLayout moreLayoutOpen;

  @NonNull
  public final TextView moreTvClose;

  @NonNull
  public final TextView moreTvMore;

  @NonNull
  public final View moreViewLine;

  @NonNull
  public final View view;

  private MoreCommendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutMore, @NonNull ImageView moreIvClose,
      @NonNull ImageView moreIvMore, @NonNull LinearLayout moreLayoutClose,
      @NonNull LinearLayout moreLayoutOpen, @NonNull TextView moreTvClose,
      @NonNull TextView moreTvMore, @NonNull View moreViewLine, @NonNull View view) {
    this.rootView = rootView;
    this.layoutMore = layoutMore;
    this.moreIvClose = moreIvClose;
    this.moreIvMore = moreIvMore;
    this.moreLayoutClose = moreLayoutClose;
    this.moreLayoutOpen = moreLayoutOpen;
    this.moreTvClose = moreTvClose;
    this.moreTvMore = moreTvMore;
    this.moreViewLine = moreViewLine;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreCommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root, and the view stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreCommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attachment under this method's control, while a given parent still lets the
    // inflater build layout params for the root. Passing attachToParent as true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.more_commend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreCommendLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself becomes this field, so no lookup is made; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutMore = (ConstraintLayout) rootView;

      id = R.id.more_ivClose;
      ImageView moreIvClose = ViewBindings.findChildViewById(rootView, id);
      if (moreIvClose == null) {
        // Lookups stop at the first miss. If more_ivMore is absent, id still holds
        // R.id.more_ivMore when control leaves the block, and the later ids are never checked.
        break missingId;
      }

      id = R.id.more_ivMore;
      ImageView moreIvMore = ViewBindings.findChildViewById(rootView, id);
      if (moreIvMore == null) {
        break missingId;
      }

      id = R.id.more_layoutClose;
      LinearLayout moreLayoutClose = ViewBindings.findChildViewById(rootView, id);
      if (moreLayoutClose == null) {
        break missingId;
      }

      id = R.id.more_layoutOpen;
      LinearLayout moreLayoutOpen = ViewBindings.findChildViewById(rootView, id);
      if (moreLayoutOpen == null) {
        break missingId;
      }

      id = R.id.more_tvClose;
      TextView moreTvClose = ViewBindings.findChildViewById(rootView, id);
      if (moreTvClose == null) {
        break missingId;
      }

      id = R.id.more_tvMore;
      TextView moreTvMore = ViewBindings.findChildViewById(rootView, id);
      if (moreTvMore == null) {
        break missingId;
      }

      id = R.id.more_viewLine;
      View moreViewLine = ViewBindings.findChildViewById(rootView, id);
      if (moreViewLine == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new MoreCommendLayoutBinding((ConstraintLayout) rootView, layoutMore, moreIvClose,
          moreIvMore, moreLayoutClose, moreLayoutOpen, moreTvClose, moreTvMore, moreViewLine, view);
    }
    // Reached only by a break. getResourceName turns the stored id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
