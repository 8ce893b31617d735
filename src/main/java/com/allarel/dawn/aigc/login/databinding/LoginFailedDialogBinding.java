/*
 * Binds the login_failed_dialog layout: a RelativeLayout root holding a title, a content text and
 * a confirm text. inflate builds the tree and passes its root to bind. bind looks the three views
 * up by id in order and returns a binding that holds all of them, or throws an exception naming
 * the first view that is missing.
 */
package com.allarel.dawn.aigc.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.login.R;

public final class LoginFailedDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLoginFailedConfirm;

  /**
   * Private; instances are built only by bind, once all three views have been found.
   */
  private LoginFailedDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView title,
      @NonNull TextView tvContent, @NonNull TextView tvLoginFailedConfirm) {
    this.rootView = rootView;
    this.title = title;
    this.tvContent = tvContent;
    this.tvLoginFailedConfirm = tvLoginFailedConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFailedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFailedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is this layout's RelativeLayout; attaching, when
    // requested, follows through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.login_failed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFailedDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order decides the error: if title is present but tv_content is absent, id is
      // R.id.tv_content when the break runs, and that name is reported.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_login_failed_confirm;
      TextView tvLoginFailedConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginFailedConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout.
      return new LoginFailedDialogBinding((RelativeLayout) rootView, title, tvContent,
          tvLoginFailedConfirm);
    }
    // The int id is turned back into its package:id/name string so the exception message shows a
    // readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
