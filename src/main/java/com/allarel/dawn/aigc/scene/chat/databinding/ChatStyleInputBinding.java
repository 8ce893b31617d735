/*
 * Binds the chat_style_input layout: an EditText plus several ImageViews, TextViews and plain
 * Views under a ConstraintLayout root. Both inflate overloads produce the root and pass it to
 * bind. bind finds ten required children in a fixed order, matching the field order. The first
 * missing child ends the lookup and raises an exception that names that resource, so a returned
 * binding always has every field set.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;

/**
 * Holds direct references to the layout's children, so callers avoid repeated findViewById calls.
 * The fields are final and are set once in the private constructor, which only bind calls.
 */
public final class ChatStyleInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cardBg;

  @NonNull
  public final ImageView clearImg;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView curInputTip;

  @NonNull
  public final View editBg;

  @NonNull
  public final EditText editView;

  @NonNull
  public final View limit;

  @NonNull
  public final TextView maxInputTip;

  @NonNull
  public final TextView titleView;

  private ChatStyleInputBinding(@NonNull ConstraintLayout rootView, @NonNull View cardBg,
      @NonNull ImageView clearImg, @NonNull ImageView closeView, @NonNull TextView confirmBtn,
      @NonNull TextView curInputTip, @NonNull View editBg, @NonNull EditText editView,
      @NonNull View limit, @NonNull TextView maxInputTip, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cardBg = cardBg;
    this.clearImg = clearImg;
    this.closeView = closeView;
    this.confirmBtn = confirmBtn;
    this.curInputTip = curInputTip;
    this.editBg = editBg;
    this.editView = editView;
    this.limit = limit;
    this.maxInputTip = maxInputTip;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatStyleInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatStyleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the inflated root. Attaching happens on the
    // next lines, so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.chat_style_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatStyleInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    // For example, if the first seven lookups succeed and limit is absent, id equals R.id.limit
    // when control leaves the block. The lookups for maxInputTip and titleView never run.
    missingId: {
      id = R.id.card_bg;
      View cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.clear_img;
      ImageView clearImg = ViewBindings.findChildViewById(rootView, id);
      if (clearImg == null) {
        break missingId;
      }

      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.curInputTip;
      TextView curInputTip = ViewBindings.findChildViewById(rootView, id);
      if (curInputTip == null) {
        break missingId;
      }

      id = R.id.edit_bg;
      View editBg = ViewBindings.findChildViewById(rootView, id);
      if (editBg == null) {
        break missingId;
      }

      id = R.id.edit_view;
      // findChildViewById is generic, so if a view of another type sits under edit_view, this
      // assignment throws ClassCastException instead of taking the null branch.
      EditText editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.limit;
      View limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }

      id = R.id.maxInputTip;
      TextView maxInputTip = ViewBindings.findChildViewById(rootView, id);
      if (maxInputTip == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only here, after all ten children are found. A non-ConstraintLayout root
      // throws ClassCastException.
      return new ChatStyleInputBinding((ConstraintLayout) rootView, cardBg, clearImg, closeView,
          confirmBtn, curInputTip, editBg, editView, limit, maxInputTip, titleView);
    }
    // Turns the id that was left in place at the break into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
