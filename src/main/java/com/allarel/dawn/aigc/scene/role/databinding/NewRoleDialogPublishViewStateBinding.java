/*
 * Holds typed references for the new_role_dialog_publish_view_state layout, whose FrameLayout root
 * contains a private group and a public group. Each group has an image, a ConstraintLayout, a text
 * and an image with a _selected ID, and there is also a public tip text and a topView. inflate
 * creates the view tree and passes it to bind, which resolves the ten required children one after
 * another. The binding is built only when every one of them is present. Instances hold no state
 * beyond these final view references.
 */
package com.allarel.dawn.aigc.scene.role.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.role.R;

public final class NewRoleDialogPublishViewStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView privateImg;

  @NonNull
  public final ConstraintLayout privateLayout;

  @NonNull
  public final ImageView privateSelected;

  @NonNull
  public final TextView privateTxt;

  @NonNull
  public final ImageView publicImg;

  @NonNull
  public final ConstraintLayout publicLayout;

  @NonNull
  public final TextView publicTip;

  @NonNull
  public final TextView publicTxt;

  @NonNull
  public final ImageView publishSelected;

  @NonNull
  public final View topView;

  private NewRoleDialogPublishViewStateBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView privateImg, @NonNull ConstraintLayout privateLayout,
      @NonNull ImageView privateSelected, @NonNull TextView privateTxt,
      @NonNull ImageView publicImg, @NonNull ConstraintLayout publicLayout,
      @NonNull TextView publicTip, @NonNull TextView publicTxt,
      @NonNull ImageView publishSelected, @NonNull View topView) {
    this.rootView = rootView;
    this.privateImg = privateImg;
    this.privateLayout = privateLayout;
    this.privateSelected = privateSelected;
    this.privateTxt = privateTxt;
    this.publicImg = publicImg;
    this.publicLayout = publicLayout;
    this.publicTip = publicTip;
    this.publicTxt = publicTxt;
    this.publishSelected = publishSelected;
    this.topView = topView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRoleDialogPublishViewStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRoleDialogPublishViewStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attachment happens through addView
    // below when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.new_role_dialog_publish_view_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRoleDialogPublishViewStateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The ten lookups run in field order. If, say, public_tip is missing, the first seven succeed
    // and id is left at R.id.public_tip. The exception names that entry even if later IDs are also
    // missing.
    missingId: {
      id = R.id.private_img;
      ImageView privateImg = ViewBindings.findChildViewById(rootView, id);
      if (privateImg == null) {
        break missingId;
      }

      id = R.id.private_layout;
      ConstraintLayout privateLayout = ViewBindings.findChildViewById(rootView, id);
      if (privateLayout == null) {
        break missingId;
      }

      id = R.id.private_selected;
      ImageView privateSelected = ViewBindings.findChildViewById(rootView, id);
      if (privateSelected == null) {
        break missingId;
      }

      id = R.id.private_txt;
      TextView privateTxt = ViewBindings.findChildViewById(rootView, id);
      if (privateTxt == null) {
        break missingId;
      }

      id = R.id.public_img;
      ImageView publicImg = ViewBindings.findChildViewById(rootView, id);
      if (publicImg == null) {
        break missingId;
      }

      id = R.id.public_layout;
      ConstraintLayout publicLayout = ViewBindings.findChildViewById(rootView, id);
      if (publicLayout == null) {
        break missingId;
      }

      id = R.id.public_tip;
      TextView publicTip = ViewBindings.findChildViewById(rootView, id);
      if (publicTip == null) {
        break missingId;
      }

      id = R.id.public_txt;
      TextView publicTxt = ViewBindings.findChildViewById(rootView, id);
      if (publicTxt == null) {
        break missingId;
      }

      id = R.id.publish_selected;
      ImageView publishSelected = ViewBindings.findChildViewById(rootView, id);
      if (publishSelected == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout. A tree from another layout with matching
      // IDs still fails here if its root type differs.
      return new NewRoleDialogPublishViewStateBinding((FrameLayout) rootView, privateImg,
          privateLayout, privateSelected, privateTxt, publicImg, publicLayout, publicTip,
          publicTxt, publishSelected, topView);
    }
    // Builds the message from the resource name, such as one ending in id/public_tip, rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
