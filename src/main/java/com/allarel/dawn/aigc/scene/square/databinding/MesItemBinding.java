/*
 * Wraps one mes_item row layout: two images, a constraint container, five text views, a tag frame,
 * and the RelativeLayout root. inflate inflates the row and, only when asked, attaches it to the
 * parent. It always finishes in bind, which resolves the nine children in a fixed order and throws
 * NullPointerException naming the first one it cannot find. The root field and getRoot return the
 * same view. This lets an adapter or screen set each field directly without calling findViewById
 * again.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.square.R;

public final class MesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imArrow;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout lin;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView storyLabelView;

  @NonNull
  public final TextView subscribeView;

  @NonNull
  public final FrameLayout tagHolder;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private MesItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imArrow,
      @NonNull ImageView image, @NonNull ConstraintLayout lin, @NonNull RelativeLayout root,
      @NonNull TextView storyLabelView, @NonNull TextView subscribeView,
      @NonNull FrameLayout tagHolder, @NonNull TextView tvMessage, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imArrow = imArrow;
    this.image = image;
    this.lin = lin;
    this.root = root;
    this.storyLabelView = storyLabelView;
    this.subscribeView = subscribeView;
    this.tagHolder = tagHolder;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters only; addView below performs the attach, so a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.mes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MesItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed.
    // For example, if only tv_name is missing, the first seven lookups succeed and the error names
    // tv_name.
    missingId: {
      id = R.id.im_arrow;
      ImageView imArrow = ViewBindings.findChildViewById(rootView, id);
      if (imArrow == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lin;
      ConstraintLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException after the first three children are found and before the rest are
      // checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.story_label_view;
      TextView storyLabelView = ViewBindings.findChildViewById(rootView, id);
      if (storyLabelView == null) {
        break missingId;
      }

      id = R.id.subscribe_view;
      TextView subscribeView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeView == null) {
        break missingId;
      }

      id = R.id.tag_holder;
      FrameLayout tagHolder = ViewBindings.findChildViewById(rootView, id);
      if (tagHolder == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast again here even though root already holds the same cast, so rootView and
      // root refer to one object.
      return new MesItemBinding((RelativeLayout) rootView, imArrow, image, lin, root, storyLabelView,
          subscribeView, tagHolder, tvMessage, tvName, tvTime);
    }
    // This point is reached only through a break, so id is always the first absent child in the
    // lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
