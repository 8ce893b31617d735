/*
 * Binds the visiting_user_interact_aera layout: a FrameLayout root with followContainer and three
 * TextViews, tvChat, tvFolllow and tvFollowed. bind resolves the four views by id in declaration
 * order and casts the root last. The first absent id aborts binding with a NullPointerException
 * carrying that id's resource name. The two inflate overloads differ only in whether a parent
 * supplies layout parameters and receives the view.
 */
package com.allarel.dawn.aigc.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.personal.R;

public final class VisitingUserInteractAeraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout followContainer;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvFolllow;

  @NonNull
  public final TextView tvFollowed;

  private VisitingUserInteractAeraBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout followContainer, @NonNull TextView tvChat, @NonNull TextView tvFolllow,
      @NonNull TextView tvFollowed) {
    this.rootView = rootView;
    this.followContainer = followContainer;
    this.tvChat = tvChat;
    this.tvFolllow = tvFolllow;
    this.tvFollowed = tvFollowed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitingUserInteractAeraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitingUserInteractAeraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only. When attachToParent is true it must be non-null,
    // since addView below is called on it.
    View root = inflater.inflate(R.layout.visiting_user_interact_aera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitingUserInteractAeraBinding bind(@NonNull View rootView) {
    // The last id looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.follow_container;
      LinearLayout followContainer = ViewBindings.findChildViewById(rootView, id);
      if (followContainer == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      // tv_folllow and tv_followed are separate ids, and both views must be present for binding to
      // succeed.
      id = R.id.tv_folllow;
      TextView tvFolllow = ViewBindings.findChildViewById(rootView, id);
      if (tvFolllow == null) {
        break missingId;
      }

      id = R.id.tv_followed;
      TextView tvFollowed = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowed == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a missing child is always reported before a
      // non-FrameLayout root would be.
      return new VisitingUserInteractAeraBinding((FrameLayout) rootView, followContainer, tvChat,
          tvFolllow, tvFollowed);
    }
    // Example: if tv_chat is missing, id holds tv_chat at the break, and the lookups of tv_folllow
    // and tv_followed never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
