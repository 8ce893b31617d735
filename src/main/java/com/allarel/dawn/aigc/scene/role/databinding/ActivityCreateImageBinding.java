/*
 * View binding for the activity_create_image layout. bind looks up fourteen descendant views by id
 * in a fixed order and casts the root to RelativeLayout. It stores each view in a final field and
 * stops at the first id it cannot find, throwing NullPointerException with that id's resource
 * name. Both inflate overloads inflate the layout unattached and add it to the parent themselves
 * when asked. They then call bind, so every instance comes out of bind.
 */
package com.allarel.dawn.aigc.scene.role.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.role.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityCreateImageBinding implements ViewBinding {
  /**
   * The layout's root view, which getRoot returns; the public fields are its descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fraGenerateTwo;

  @NonNull
  public final RoundedImageView image1;

  @NonNull
  public final ImageView imageviewError;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lin1Error;

  @NonNull
  public final RelativeLayout reError;

  @NonNull
  public final RelativeLayout reTitle;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final TextView teFreeSize;

  @NonNull
  public final TextView teTryAgain;

  @NonNull
  public final TextView textNext;

  @NonNull
  public final TextView textviewError;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvChangeBatch;

  /**
   * Private, so instances come only from bind with every view already found.
   */
  private ActivityCreateImageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fraGenerateTwo, @NonNull RoundedImageView image1,
      @NonNull ImageView imageviewError, @NonNull ImageView ivBack,
      @NonNull LinearLayout lin1Error, @NonNull RelativeLayout reError,
      @NonNull RelativeLayout reTitle, @NonNull RelativeLayout rlImg, @NonNull TextView teFreeSize,
      @NonNull TextView teTryAgain, @NonNull TextView textNext, @NonNull TextView textviewError,
      @NonNull TextView toolbarTitle, @NonNull TextView tvChangeBatch) {
    this.rootView = rootView;
    this.fraGenerateTwo = fraGenerateTwo;
    this.image1 = image1;
    this.imageviewError = imageviewError;
    this.ivBack = ivBack;
    this.lin1Error = lin1Error;
    this.reError = reError;
    this.reTitle = reTitle;
    this.rlImg = rlImg;
    this.teFreeSize = teFreeSize;
    this.teTryAgain = teTryAgain;
    this.textNext = textNext;
    this.textviewError = textviewError;
    this.toolbarTitle = toolbarTitle;
    this.tvChangeBatch = tvChangeBatch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root is not attached, and the inflater has no parent
    // from which to build layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. The parent is still passed so layout params are
    // built from it. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_create_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateImageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the failure path after the block can name it.
    int id;
    // A labeled block: any break skips the return and falls to the exception below it.
    missingId: {
      id = R.id.fra_generate_two;
      // Each lookup searches rootView's child views by id. The lookups run in this order, so the
      // error names the earliest missing view in this list.
      LinearLayout fraGenerateTwo = ViewBindings.findChildViewById(rootView, id);
      if (fraGenerateTwo == null) {
        break missingId;
      }

      id = R.id.image1;
      RoundedImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.imageview_error;
      ImageView imageviewError = ViewBindings.findChildViewById(rootView, id);
      if (imageviewError == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lin1_error;
      LinearLayout lin1Error = ViewBindings.findChildViewById(rootView, id);
      if (lin1Error == null) {
        break missingId;
      }

      id = R.id.re_error;
      RelativeLayout reError = ViewBindings.findChildViewById(rootView, id);
      if (reError == null) {
        break missingId;
      }

      id = R.id.re_title;
      RelativeLayout reTitle = ViewBindings.findChildViewById(rootView, id);
      if (reTitle == null) {
        break missingId;
      }

      id = R.id.rlImg;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.teFreeSize;
      TextView teFreeSize = ViewBindings.findChildViewById(rootView, id);
      if (teFreeSize == null) {
        break missingId;
      }

      id = R.id.te_try_again;
      TextView teTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (teTryAgain == null) {
        break missingId;
      }

      id = R.id.text_next;
      TextView textNext = ViewBindings.findChildViewById(rootView, id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.textview_error;
      TextView textviewError = ViewBindings.findChildViewById(rootView, id);
      if (textviewError == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_change_batch;
      TextView tvChangeBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBatch == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. If the layout's root is another type, this throws
      // ClassCastException instead of the missing-id error.
      return new ActivityCreateImageBinding((RelativeLayout) rootView, fraGenerateTwo, image1,
          imageviewError, ivBack, lin1Error, reError, reTitle, rlImg, teFreeSize, teTryAgain,
          textNext, textviewError, toolbarTitle, tvChangeBatch);
    }
    // getResourceName yields "package:type/entry". For example, if only iv_back is missing, the
    // message ends in "...:id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
