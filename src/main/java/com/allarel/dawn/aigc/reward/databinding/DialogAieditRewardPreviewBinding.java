/*
 * Gives typed access to the views of the dialog_aiedit_reward_preview layout, whose root is a
 * ConstraintLayout with eight required descendants, among them an EditText. Either inflate
 * overload inflates the layout and passes the root to bind. bind looks up each id in a fixed order
 * and builds the instance only when all are found. The fields are final, so a binding stays tied
 * to the views found at bind time.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.reward.R;

public final class DialogAieditRewardPreviewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot and the cast in bind both require that root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edEditWrite;

  @NonNull
  public final View editBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView teCurrentSize;

  @NonNull
  public final TextView teLimitation;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView tvSend;

  /**
   * Private, so the only way to get an instance is through bind with every view present.
   */
  private DialogAieditRewardPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edEditWrite, @NonNull View editBg, @NonNull ImageView ivClose,
      @NonNull TextView teCurrentSize, @NonNull TextView teLimitation,
      @NonNull RelativeLayout title, @NonNull TextView titleTxt, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.edEditWrite = edEditWrite;
    this.editBg = editBg;
    this.ivClose = ivClose;
    this.teCurrentSize = teCurrentSize;
    this.teLimitation = teLimitation;
    this.title = title;
    this.titleTxt = titleTxt;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAieditRewardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_ attributes get no parent to build params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAieditRewardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_aiedit_reward_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAieditRewardPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      id = R.id.edEditWrite;
      // Assigning to EditText casts the found view, so a plain TextView under edEditWrite throws
      // ClassCastException instead of breaking out.
      EditText edEditWrite = ViewBindings.findChildViewById(rootView, id);
      if (edEditWrite == null) {
        break missingId;
      }

      id = R.id.edit_bg;
      View editBg = ViewBindings.findChildViewById(rootView, id);
      if (editBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.teCurrentSize;
      TextView teCurrentSize = ViewBindings.findChildViewById(rootView, id);
      if (teCurrentSize == null) {
        break missingId;
      }

      id = R.id.teLimitation;
      TextView teLimitation = ViewBindings.findChildViewById(rootView, id);
      if (teLimitation == null) {
        break missingId;
      }

      id = R.id.title;
      // In this layout title must be a RelativeLayout; the bottom view comment binding types an id
      // of the same name as a TextView.
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed, so a wrong root class is reported
      // after the children are checked.
      return new DialogAieditRewardPreviewBinding((ConstraintLayout) rootView, edEditWrite, editBg,
          ivClose, teCurrentSize, teLimitation, title, titleTxt, tvSend);
    }
    // Names only the first missing id in lookup order; for example, with ivClose and tvSend both
    // absent, ivClose is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
