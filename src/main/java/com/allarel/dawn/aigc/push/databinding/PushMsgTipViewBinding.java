/*
 * Binds the push notification tip layout, whose views are inflated straight into a required parent
 * that then serves as the binding root. bind looks up the close icon, the description text and the
 * open text by ID, and throws a NullPointerException naming the first one not found.
 */
package com.allarel.dawn.aigc.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.push.R;

public final class PushMsgTipViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView notifyClose;

  @NonNull
  public final TextView notifyDesc;

  @NonNull
  public final TextView notifyOpen;

  private PushMsgTipViewBinding(@NonNull View rootView, @NonNull ImageView notifyClose,
      @NonNull TextView notifyDesc, @NonNull TextView notifyOpen) {
    this.rootView = rootView;
    this.notifyClose = notifyClose;
    this.notifyDesc = notifyDesc;
    this.notifyOpen = notifyOpen;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PushMsgTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This run-time guard is needed because @NonNull is not enforced; without a parent, the
    // inflated views would have no container to attach to or bind from.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.push_msg_tip_view, parent);
    // Because the parent is bound, getRoot on the result returns that same parent rather than a
    // new view.
    return bind(parent);
  }

  @NonNull
  public static PushMsgTipViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notify_close;
      ImageView notifyClose = ViewBindings.findChildViewById(rootView, id);
      if (notifyClose == null) {
        break missingId;
      }

      id = R.id.notify_desc;
      TextView notifyDesc = ViewBindings.findChildViewById(rootView, id);
      if (notifyDesc == null) {
        break missingId;
      }

      id = R.id.notify_open;
      TextView notifyOpen = ViewBindings.findChildViewById(rootView, id);
      if (notifyOpen == null) {
        break missingId;
      }

      return new PushMsgTipViewBinding(rootView, notifyClose, notifyDesc, notifyOpen);
    }
    // getResourceName turns the failing ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
