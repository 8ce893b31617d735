/*
 * Binds R.layout.chat_activity_inti_explain: a ConstraintLayout root holding nine children found
 * by id, including a BlurView, a NestedScrollView and a nested ConstraintLayout content group. The
 * inflate overloads build the tree and pass its root to bind. bind resolves every child in a fixed
 * order and either returns a fully populated binding or throws, naming the first id it could not
 * find. Every field is final and set only by the private constructor, so a binding either holds
 * all nine views or is never created.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blurview.BlurView;
import com.allarel.dawn.aigc.scene.chat.R;

public final class ChatActivityIntiExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final BlurView blurView;

  /**
   * Found by lookup below the root rather than taken from it, so this ConstraintLayout is a
   * separate view from rootView even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout contentGroup;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final View innerCard;

  @NonNull
  public final View outline;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView welcomeView;

  /**
   * Only bind calls this, after checking each argument for null. Several parameters share a type
   * (two ImageViews, two TextViews, two Views), so a swapped argument would still compile.
   */
  private ChatActivityIntiExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backView, @NonNull BlurView blurView,
      @NonNull ConstraintLayout contentGroup, @NonNull TextView contentTextView,
      @NonNull ImageView coverView, @NonNull View innerCard, @NonNull View outline,
      @NonNull NestedScrollView scrollView, @NonNull TextView welcomeView) {
    this.rootView = rootView;
    this.backView = backView;
    this.blurView = blurView;
    this.contentGroup = contentGroup;
    this.contentTextView = contentTextView;
    this.coverView = coverView;
    this.innerCard = innerCard;
    this.outline = outline;
    this.scrollView = scrollView;
    this.welcomeView = welcomeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityIntiExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityIntiExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root itself. Attaching, when
    // requested, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_activity_inti_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityIntiExplainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Any break skips the return and reaches the throw with id still set to the lookup that
    // failed. The order here decides which id is reported when several are absent.
    missingId: {
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.blur_view;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.content_group;
      ConstraintLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      // Unlike the neighbouring underscore ids, this one is camel-case, so the layout must use
      // exactly contentTextView.
      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.cover_view;
      ImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.inner_card;
      View innerCard = ViewBindings.findChildViewById(rootView, id);
      if (innerCard == null) {
        break missingId;
      }

      id = R.id.outline;
      View outline = ViewBindings.findChildViewById(rootView, id);
      if (outline == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.welcome_view;
      TextView welcomeView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here, after every lookup has already passed.
      return new ChatActivityIntiExplainBinding((ConstraintLayout) rootView, backView, blurView,
          contentGroup, contentTextView, coverView, innerCard, outline, scrollView, welcomeView);
    }
    // Resolves the failed id to its resource name, so the NullPointerException message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
