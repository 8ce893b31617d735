/*
 * Binds the aiedit_chat_layout_title layout by inflating its content directly into a caller-given
 * parent and then reading four views back out of that parent. The parent becomes the holder's
 * root, so getRoot() returns the caller's own container. bind needs back, center_name_view,
 * content_divider and story_dark_mask all present below the root. It throws a NullPointerException
 * naming the first one absent.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aiedit.R;

public final class AieditChatLayoutTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView centerNameView;

  @NonNull
  public final View contentDivider;

  @NonNull
  public final View storyDarkMask;

  private AieditChatLayoutTitleBinding(@NonNull View rootView, @NonNull ImageView back,
      @NonNull TextView centerNameView, @NonNull View contentDivider,
      @NonNull View storyDarkMask) {
    this.rootView = rootView;
    this.back = back;
    this.centerNameView = centerNameView;
    this.contentDivider = contentDivider;
    this.storyDarkMask = storyDarkMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AieditChatLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards at run time what @NonNull only declares, failing with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent because a non-null root is given without an attach flag.
    inflater.inflate(R.layout.aiedit_chat_layout_title, parent);
    // Binding the parent, not an inflated view, means every lookup covers all of the parent's
    // children.
    return bind(parent);
  }

  @NonNull
  public static AieditChatLayoutTitleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.center_name_view;
      TextView centerNameView = ViewBindings.findChildViewById(rootView, id);
      if (centerNameView == null) {
        break missingId;
      }

      id = R.id.content_divider;
      View contentDivider = ViewBindings.findChildViewById(rootView, id);
      if (contentDivider == null) {
        break missingId;
      }

      id = R.id.story_dark_mask;
      View storyDarkMask = ViewBindings.findChildViewById(rootView, id);
      if (storyDarkMask == null) {
        break missingId;
      }

      // Any View type is accepted as the root; no ConstraintLayout cast is made.
      return new AieditChatLayoutTitleBinding(rootView, back, centerNameView, contentDivider,
          storyDarkMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
