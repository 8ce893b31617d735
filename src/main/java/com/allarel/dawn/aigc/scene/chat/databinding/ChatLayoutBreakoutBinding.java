/*
 * Binds the chat_layout_breakout layout, which is inflated directly into a caller-supplied parent
 * rather than under a root of its own. The parent itself becomes the binding's root. inflate
 * requires that parent, adds the layout's children to it, then passes the parent to bind. bind
 * finds the four required children by id and throws with the first missing id's name.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;

public final class ChatLayoutBreakoutBinding implements ViewBinding {
  /**
   * Holds whatever view was given to bind. After inflate, that is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView breakoutBtn;

  @NonNull
  public final ImageView breakoutClose;

  @NonNull
  public final TextView breakoutDesc;

  @NonNull
  public final ImageView breakoutIcon;

  private ChatLayoutBreakoutBinding(@NonNull View rootView, @NonNull TextView breakoutBtn,
      @NonNull ImageView breakoutClose, @NonNull TextView breakoutDesc,
      @NonNull ImageView breakoutIcon) {
    this.rootView = rootView;
    this.breakoutBtn = breakoutBtn;
    this.breakoutClose = breakoutClose;
    this.breakoutDesc = breakoutDesc;
    this.breakoutIcon = breakoutIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutBreakoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at runtime, so this explicit check throws with
    // the name "parent" before inflation is tried.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's children are added straight
    // into parent. The return value, which is parent itself, is not needed.
    inflater.inflate(R.layout.chat_layout_breakout, parent);
    // Binding against parent works because the children now live under it. getRoot will return
    // parent.
    return bind(parent);
  }

  @NonNull
  public static ChatLayoutBreakoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup. If breakout_btn and breakout_close are found but
    // breakout_desc is not, the break leaves id at R.id.breakout_desc.
    missingId: {
      id = R.id.breakout_btn;
      TextView breakoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (breakoutBtn == null) {
        break missingId;
      }

      id = R.id.breakout_close;
      ImageView breakoutClose = ViewBindings.findChildViewById(rootView, id);
      if (breakoutClose == null) {
        break missingId;
      }

      id = R.id.breakout_desc;
      TextView breakoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (breakoutDesc == null) {
        break missingId;
      }

      id = R.id.breakout_icon;
      ImageView breakoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (breakoutIcon == null) {
        break missingId;
      }

      // No cast is needed here because the root is kept as a plain View.
      return new ChatLayoutBreakoutBinding(rootView, breakoutBtn, breakoutClose, breakoutDesc,
          breakoutIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
