/*
 * Binds the dialog_chat_edit_write_tip layout, whose RelativeLayout root is exposed both by
 * getRoot and as lineLanguage, with one required child, ivClose. The inflate overloads build the
 * tree and delegate to bind. bind throws a NullPointerException naming the id when ivClose is
 * absent.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;

public final class DialogChatEditWriteTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout lineLanguage;

  private DialogChatEditWriteTipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull RelativeLayout lineLanguage) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lineLanguage = lineLanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatEditWriteTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatEditWriteTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chat_edit_write_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatEditWriteTipBinding bind(@NonNull View rootView) {
    // With a single required child, the lookup and error message are done inline instead of in a
    // labeled block. getResourceName gives the readable id name for the message.
    int id = R.id.ivClose;
    ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
    if (ivClose == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // lineLanguage and rootView are the same RelativeLayout. The cast fails with
    // ClassCastException for any other root type.
    RelativeLayout lineLanguage = (RelativeLayout) rootView;

    return new DialogChatEditWriteTipBinding((RelativeLayout) rootView, ivClose, lineLanguage);
  }
}
