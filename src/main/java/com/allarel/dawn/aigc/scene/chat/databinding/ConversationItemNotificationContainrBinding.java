/*
 * Binds the notification message item layout, whose root is a MessageItemView, to a time label and
 * a ViewStub for its content. inflate builds a standalone root and attaches it to a parent only
 * when asked. bind casts the root to MessageItemView and exposes that same object both as
 * getRoot() and as contentFrameLayout.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;
import com.allarel.dawn.aigc.scene.chat.message.MessageItemView;

/**
 * A view binding class for the view {@link R.layout#conversation_item_notification_containr}.
 */
public final class ConversationItemNotificationContainrBinding implements ViewBinding {
  @NonNull
  private final MessageItemView rootView;

  /**
   * The same object as rootView, set by the cast in bind.
   */
  @NonNull
  public final MessageItemView contentFrameLayout;

  /**
   * Held as a ViewStub; whatever it inflates later is not among these fields.
   */
  @NonNull
  public final ViewStub contentViewStub;

  @NonNull
  public final TextView timeTextView;

  private ConversationItemNotificationContainrBinding(@NonNull MessageItemView rootView,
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

  /**
   * Builds a detached root with no parent and so no parent layout params.
   */
  @NonNull
  public static ConversationItemNotificationContainrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemNotificationContainrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout params; attachToRoot is false, so the root is added
    // below only when asked.
    View root = inflater.inflate(R.layout.conversation_item_notification_containr, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemNotificationContainrBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself is the content frame, so a root of any other type throws
      // ClassCastException before any lookup runs.
      MessageItemView contentFrameLayout = (MessageItemView) rootView;

      id = R.id.contentViewStub;
      ViewStub contentViewStub = ViewBindings.findChildViewById(rootView, id);
      if (contentViewStub == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // Both lookups succeeded, and rootView is passed twice, once as the root and once as the
      // content frame.
      return new ConversationItemNotificationContainrBinding((MessageItemView) rootView,
          contentFrameLayout, contentViewStub, timeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
