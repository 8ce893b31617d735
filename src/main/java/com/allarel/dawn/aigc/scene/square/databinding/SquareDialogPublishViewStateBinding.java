/*
 * Binds square_dialog_publish_view_state, a FrameLayout root holding a private group and a public
 * group (layout, image, text and a selected marker each), plus a public_tip text and a view with
 * id topView. bind resolves all ten children in one pass in a fixed order. It either returns a
 * holder with every field set or throws naming the first id it could not find. Callers then update
 * the dialog's views through the public final fields; the holder does nothing beyond the lookup.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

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

import com.allarel.dawn.aigc.scene.square.R;

public final class SquareDialogPublishViewStateBinding implements ViewBinding {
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

  /**
   * Typed as a plain View, so bind accepts any widget class with id topView.
   */
  @NonNull
  public final View topView;

  private SquareDialogPublishViewStateBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView privateImg, @NonNull ConstraintLayout privateLayout,
      @NonNull ImageView privateSelected, @NonNull TextView privateTxt,
      @NonNull ImageView publicImg, @NonNull ConstraintLayout publicLayout,
      @NonNull TextView publicTip, @NonNull TextView publicTxt, @NonNull ImageView publishSelected,
      @NonNull View topView) {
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
  public static SquareDialogPublishViewStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareDialogPublishViewStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params for the root.
    // parent must be non-null when attachToParent is true, or addView below fails.
    View root = inflater.inflate(R.layout.square_dialog_publish_view_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareDialogPublishViewStateBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Each lookup sets id before searching, so a break at any step leaves id naming the view just
    // missed. For example, if private_layout is absent, the block exits there and the message
    // names private_layout, without checking the eight views after it.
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

      // Reached only after all ten lookups succeed; the cast to FrameLayout fails with
      // ClassCastException for any other root type.
      return new SquareDialogPublishViewStateBinding((FrameLayout) rootView, privateImg,
          privateLayout, privateSelected, privateTxt, publicImg, publicLayout, publicTip, publicTxt,
          publishSelected, topView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. An id
    // unknown to these resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
