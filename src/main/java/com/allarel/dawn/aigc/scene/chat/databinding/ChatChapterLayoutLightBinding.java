/*
 * Binds the chat_chapter_layout_light layout to typed fields for one title text and three image
 * views. inflate builds the root and defers to bind. bind requires all four children and throws a
 * NullPointerException naming the first one missing.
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

public final class ChatChapterLayoutLightBinding implements ViewBinding {
  /**
   * This field is private and reached only through getRoot. It holds the same view that bind
   * receives, after a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lightView;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ImageView starLeft;

  @NonNull
  public final ImageView starRight;

  private ChatChapterLayoutLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lightView, @NonNull TextView pageTitle, @NonNull ImageView starLeft,
      @NonNull ImageView starRight) {
    this.rootView = rootView;
    this.lightView = lightView;
    this.pageTitle = pageTitle;
    this.starLeft = starLeft;
    this.starRight = starRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatChapterLayoutLightBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience form leaves the root detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatChapterLayoutLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. If attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.chat_chapter_layout_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatChapterLayoutLightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // light_view is checked first, so if light_view and star_right are both missing, the error
      // names light_view.
      id = R.id.light_view;
      ImageView lightView = ViewBindings.findChildViewById(rootView, id);
      if (lightView == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.star_left;
      ImageView starLeft = ViewBindings.findChildViewById(rootView, id);
      if (starLeft == null) {
        break missingId;
      }

      id = R.id.star_right;
      ImageView starRight = ViewBindings.findChildViewById(rootView, id);
      if (starRight == null) {
        break missingId;
      }

      // Because of the cast, a root other than ConstraintLayout fails with ClassCastException even
      // when all four children were found.
      return new ChatChapterLayoutLightBinding((ConstraintLayout) rootView, lightView, pageTitle,
          starLeft, starRight);
    }
    // id holds the id whose lookup broke out of the block, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
