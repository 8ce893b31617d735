/*
 * Holds references to the views of layout_reward_publish_eidt_first_layout: three ConstraintLayout
 * groups (imgReard, textReard, videoReard), each paired with an icon ImageView and a TextView,
 * plus the publishTypeTip TextView. inflate builds the view tree and hands it to bind. bind checks
 * ten child ids in order and stops at the first absent one with an exception naming it. The root
 * itself doubles as publishTypeLayout, so rootView and publishTypeLayout refer to the same object.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.reward.R;

public final class LayoutRewardPublishEidtFirstLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout imgReard;

  @NonNull
  public final ImageView imgRewardIcon;

  @NonNull
  public final TextView imgRewardTxt;

  /**
   * Always the same object as rootView, since bind takes it from the root itself instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout publishTypeLayout;

  @NonNull
  public final TextView publishTypeTip;

  @NonNull
  public final ConstraintLayout textReard;

  @NonNull
  public final ImageView textRewardIcon;

  @NonNull
  public final TextView textRewardTxt;

  @NonNull
  public final ConstraintLayout videoReard;

  @NonNull
  public final ImageView videoRewardIcon;

  @NonNull
  public final TextView videoRewardTxt;

  /**
   * Private so that instances come only from bind after every lookup has succeeded; it just stores
   * the references.
   */
  private LayoutRewardPublishEidtFirstLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout imgReard, @NonNull ImageView imgRewardIcon,
      @NonNull TextView imgRewardTxt, @NonNull LinearLayout publishTypeLayout,
      @NonNull TextView publishTypeTip, @NonNull ConstraintLayout textReard,
      @NonNull ImageView textRewardIcon, @NonNull TextView textRewardTxt,
      @NonNull ConstraintLayout videoReard, @NonNull ImageView videoRewardIcon,
      @NonNull TextView videoRewardTxt) {
    this.rootView = rootView;
    this.imgReard = imgReard;
    this.imgRewardIcon = imgRewardIcon;
    this.imgRewardTxt = imgRewardTxt;
    this.publishTypeLayout = publishTypeLayout;
    this.publishTypeTip = publishTypeTip;
    this.textReard = textReard;
    this.textRewardIcon = textRewardIcon;
    this.textRewardTxt = textRewardTxt;
    this.videoReard = videoReard;
    this.videoRewardIcon = videoRewardIcon;
    this.videoRewardTxt = videoRewardTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardPublishEidtFirstLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardPublishEidtFirstLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at this point so the returned view is the layout root; when
    // requested, attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_reward_publish_eidt_first_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardPublishEidtFirstLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.imgReard;
      ConstraintLayout imgReard = ViewBindings.findChildViewById(rootView, id);
      if (imgReard == null) {
        break missingId;
      }

      id = R.id.imgRewardIcon;
      ImageView imgRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRewardIcon == null) {
        break missingId;
      }

      id = R.id.imgRewardTxt;
      TextView imgRewardTxt = ViewBindings.findChildViewById(rootView, id);
      if (imgRewardTxt == null) {
        break missingId;
      }

      // No lookup is made here, because findChildViewById only searches below the root and could
      // never find the root itself, so the view is taken directly from rootView. No id is recorded
      // for this step, so publishTypeLayout can never be the one named in the error.
      LinearLayout publishTypeLayout = (LinearLayout) rootView;

      id = R.id.publishTypeTip;
      TextView publishTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (publishTypeTip == null) {
        break missingId;
      }

      id = R.id.textReard;
      ConstraintLayout textReard = ViewBindings.findChildViewById(rootView, id);
      if (textReard == null) {
        break missingId;
      }

      id = R.id.textRewardIcon;
      ImageView textRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (textRewardIcon == null) {
        break missingId;
      }

      id = R.id.textRewardTxt;
      TextView textRewardTxt = ViewBindings.findChildViewById(rootView, id);
      if (textRewardTxt == null) {
        break missingId;
      }

      id = R.id.videoReard;
      ConstraintLayout videoReard = ViewBindings.findChildViewById(rootView, id);
      if (videoReard == null) {
        break missingId;
      }

      id = R.id.videoRewardIcon;
      ImageView videoRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoRewardIcon == null) {
        break missingId;
      }

      id = R.id.videoRewardTxt;
      TextView videoRewardTxt = ViewBindings.findChildViewById(rootView, id);
      if (videoRewardTxt == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as publishTypeLayout, and both uses
      // require the root to be a LinearLayout.
      return new LayoutRewardPublishEidtFirstLayoutBinding((LinearLayout) rootView, imgReard,
          imgRewardIcon, imgRewardTxt, publishTypeLayout, publishTypeTip, textReard, textRewardIcon,
          textRewardTxt, videoReard, videoRewardIcon, videoRewardTxt);
    }
    // id still holds the last lookup attempted; for example, if every view up to textRewardTxt was
    // found but videoReard was not, id is R.id.videoReard and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
