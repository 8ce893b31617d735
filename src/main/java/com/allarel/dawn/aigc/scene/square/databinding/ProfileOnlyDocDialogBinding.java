/*
 * Inflates or wraps the profile_only_doc_dialog layout and holds typed references to its root
 * RelativeLayout and seven child views. Both inflate overloads end in bind, the one place that
 * resolves children by ID, so a layout missing any of them fails when the binding is created
 * rather than at first use. The instance keeps no other state, and callers read the public fields
 * directly once inflate or bind returns.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.square.R;

public final class ProfileOnlyDocDialogBinding implements ViewBinding {
  /**
   * Same object that bind received as rootView; getRoot hands it back so the caller can attach or
   * display the whole layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View firstLine;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout rlDoc;

  @NonNull
  public final View secondLine;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTop;

  private ProfileOnlyDocDialogBinding(@NonNull RelativeLayout rootView, @NonNull View firstLine,
      @NonNull ImageView imgClose, @NonNull RelativeLayout rlDoc, @NonNull View secondLine,
      @NonNull TextView tvIntroduction, @NonNull TextView tvTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.firstLine = firstLine;
    this.imgClose = imgClose;
    this.rlDoc = rlDoc;
    this.secondLine = secondLine;
    this.tvIntroduction = tvIntroduction;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileOnlyDocDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from a parent and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileOnlyDocDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the inflater returns the layout
    // root itself rather than the parent, while a given parent still supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.profile_only_doc_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileOnlyDocDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.first_line;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rl_doc;
      RelativeLayout rlDoc = ViewBindings.findChildViewById(rootView, id);
      if (rlDoc == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The unchecked cast runs only after all seven lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException here rather than a missing-ID error.
      return new ProfileOnlyDocDialogBinding((RelativeLayout) rootView, firstLine, imgClose, rlDoc,
          secondLine, tvIntroduction, tvTitle, viewTop);
    }
    // Example: if tv_introduction is absent, the first four lookups pass, id still holds
    // R.id.tv_introduction, and the message ends with its package:id/tv_introduction name. Only
    // the first missing ID in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
