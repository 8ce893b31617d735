/*
 * Binds the chat_item_share layout to its root ConstraintLayout and three typed children.
 * Inflation goes through inflate, which passes the new root to bind. bind then looks up each child
 * id and throws NullPointerException naming the first one that is missing.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;

public final class ChatItemShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View itemArea;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvShareTitle;

  private ChatItemShareBinding(@NonNull ConstraintLayout rootView, @NonNull View itemArea,
      @NonNull ImageView ivShare, @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.itemArea = itemArea;
    this.ivShare = ivShare;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.chat_item_share, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its id is reported.
    int id;
    missingId: {
      id = R.id.item_area;
      View itemArea = ViewBindings.findChildViewById(rootView, id);
      if (itemArea == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // Reached only when item_area, iv_share and tv_share_title were all found; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ChatItemShareBinding((ConstraintLayout) rootView, itemArea, ivShare,
          tvShareTitle);
    }
    // The first missing id in lookup order is reported, so if both iv_share and tv_share_title are
    // absent, only iv_share is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
