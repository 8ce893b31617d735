/*
 * Binds a chat list item layout: a LinearLayout root holding two TextViews, teReceive and teSend.
 * inflate inflates the item unattached and passes its root to bind, which finds both text views by
 * id and throws, naming the first one that is missing.
 */
package com.allarel.dawn.aigc.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.share.R;

public final class ItemChatListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView teReceive;

  @NonNull
  public final TextView teSend;

  private ItemChatListBinding(@NonNull LinearLayout rootView, @NonNull TextView teReceive,
      @NonNull TextView teSend) {
    this.rootView = rootView;
    this.teReceive = teReceive;
    this.teSend = teSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use the parent's layout params
    // without adding the view. Setting attachToParent to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.teReceive;
      TextView teReceive = ViewBindings.findChildViewById(rootView, id);
      if (teReceive == null) {
        break missingId;
      }

      id = R.id.teSend;
      TextView teSend = ViewBindings.findChildViewById(rootView, id);
      if (teSend == null) {
        break missingId;
      }

      // The root cast requires the item layout's root to be a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new ItemChatListBinding((LinearLayout) rootView, teReceive, teSend);
    }
    // With teReceive present but teSend missing, id holds the teSend id, so the message ends in
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
