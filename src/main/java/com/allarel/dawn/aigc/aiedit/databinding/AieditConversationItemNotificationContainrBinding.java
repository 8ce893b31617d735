/*
 * Binds the aiedit_conversation_item_notification_containr layout, whose root is a
 * MessageItemView. The root is exposed twice, as the private root and as contentFrameLayout, along
 * with a ViewStub for content and a time TextView. Every inflate path ends in bind, which checks
 * the root type first and then requires both children.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aiedit.R;
import com.allarel.dawn.aigc.aiedit.message.MessageItemView;

public final class AieditConversationItemNotificationContainrBinding implements ViewBinding {
  @NonNull
  private final MessageItemView rootView;

  @NonNull
  public final MessageItemView contentFrameLayout;

  @NonNull
  public final ViewStub contentViewStub;

  @NonNull
  public final TextView timeTextView;

  private AieditConversationItemNotificationContainrBinding(@NonNull MessageItemView rootView,
      @NonNull MessageItemView contentFrameLayout, @NonNull ViewStub contentViewStub,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.contentFrameLayout = contentFrameLayout;
    this.contentViewStub = contentViewStub;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public MessageItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static AieditConversationItemNotificationContainrBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AieditConversationItemNotificationContainrBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachToParent true adds the view afterwards and so
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.aiedit_conversation_item_notification_containr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AieditConversationItemNotificationContainrBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast comes first, so a root of another type throws ClassCastException before any
      // child is searched. contentFrameLayout and the root are the same object.
      MessageItemView contentFrameLayout = (MessageItemView) rootView;

      id = R.id.contentViewStub;
      // The stub must still be in the hierarchy when bind runs, because an inflated ViewStub
      // removes itself from its parent and could no longer be found by this id.
      ViewStub contentViewStub = ViewBindings.findChildViewById(rootView, id);
      if (contentViewStub == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      // If contentViewStub was found but timeTextView is missing, id now holds timeTextView, and
      // the exception below names it.
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      return new AieditConversationItemNotificationContainrBinding(
          (MessageItemView) rootView, contentFrameLayout, contentViewStub, timeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
