/*
 * Gives typed access to the thirteen child views of the gai_tts_dialog_clone layout, whose root is
 * a ConstraintLayout. inflate builds the tree and hands the root to bind. bind resolves each child
 * in a fixed order and either returns a fully populated instance or throws, naming the first
 * missing id. Besides plain text and image views, it holds a ConstraintLayout Group, a
 * NestedScrollView, a Material ShapeableImageView and a Lottie animation view. All of them are
 * found by the same id lookup and stored in final fields.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.allarel.dawn.aigc.scene.chat.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class GaiTtsDialogCloneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionLabelView;

  @NonNull
  public final TextView agreeView;

  @NonNull
  public final ShapeableImageView blurView;

  @NonNull
  public final ImageView closeView;

  /**
   * A Group draws nothing itself; it references other views by id so their visibility can be
   * switched together. bind still requires it like any visible view.
   */
  @NonNull
  public final Group permissionGroup;

  /**
   * findChildViewById searches below the root, so this scroll view and anything placed inside it
   * are each resolved independently by their own ids.
   */
  @NonNull
  public final NestedScrollView permissionScroll;

  @NonNull
  public final TextView permissionView;

  @NonNull
  public final ImageView recordBtn;

  @NonNull
  public final TextView stateView;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView txtView;

  /**
   * bind only locates this Lottie view; nothing in this class loads or plays an animation.
   */
  @NonNull
  public final LottieAnimationView waveView;

  /**
   * Only bind calls this, and only with every lookup result checked, so no field is ever null.
   */
  private GaiTtsDialogCloneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionLabelView, @NonNull TextView agreeView,
      @NonNull ShapeableImageView blurView, @NonNull ImageView closeView,
      @NonNull Group permissionGroup, @NonNull NestedScrollView permissionScroll,
      @NonNull TextView permissionView, @NonNull ImageView recordBtn, @NonNull TextView stateView,
      @NonNull TextView tipView, @NonNull TextView titleView, @NonNull TextView txtView,
      @NonNull LottieAnimationView waveView) {
    this.rootView = rootView;
    this.actionLabelView = actionLabelView;
    this.agreeView = agreeView;
    this.blurView = blurView;
    this.closeView = closeView;
    this.permissionGroup = permissionGroup;
    this.permissionScroll = permissionScroll;
    this.permissionView = permissionView;
    this.recordBtn = recordBtn;
    this.stateView = stateView;
    this.tipView = tipView;
    this.titleView = titleView;
    this.txtView = txtView;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent and false give an unattached root whose layout attributes are not resolved
   * against any container.
   */
  @NonNull
  public static GaiTtsDialogCloneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaiTtsDialogCloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout's own root and
    // not the parent. The parent argument still shapes its layout parameters.
    View root = inflater.inflate(R.layout.gai_tts_dialog_clone, parent, false);
    // Attaching by hand here needs a non-null parent. With attachToParent true and parent null,
    // addView throws a NullPointerException before any lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaiTtsDialogCloneBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first one missing, breaks out with its id.
    int id;
    // Lookups run top to bottom and stop at the first failure. If wave_view, the last one, is
    // absent, all twelve earlier lookups run first and the exception names wave_view. If
    // agree_view is absent too, agree_view is named instead.
    missingId: {
      id = R.id.action_label_view;
      TextView actionLabelView = ViewBindings.findChildViewById(rootView, id);
      if (actionLabelView == null) {
        break missingId;
      }

      id = R.id.agree_view;
      TextView agreeView = ViewBindings.findChildViewById(rootView, id);
      if (agreeView == null) {
        break missingId;
      }

      id = R.id.blur_view;
      ShapeableImageView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.permission_group;
      Group permissionGroup = ViewBindings.findChildViewById(rootView, id);
      if (permissionGroup == null) {
        break missingId;
      }

      id = R.id.permission_scroll;
      NestedScrollView permissionScroll = ViewBindings.findChildViewById(rootView, id);
      if (permissionScroll == null) {
        break missingId;
      }

      id = R.id.permission_view;
      TextView permissionView = ViewBindings.findChildViewById(rootView, id);
      if (permissionView == null) {
        break missingId;
      }

      id = R.id.record_btn;
      ImageView recordBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordBtn == null) {
        break missingId;
      }

      id = R.id.state_view;
      TextView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tip_view;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.txt_view;
      TextView txtView = ViewBindings.findChildViewById(rootView, id);
      if (txtView == null) {
        break missingId;
      }

      id = R.id.wave_view;
      LottieAnimationView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The ConstraintLayout cast only runs after all thirteen lookups succeed. A root of another
      // type then throws a ClassCastException rather than the missing-view message.
      return new GaiTtsDialogCloneBinding((ConstraintLayout) rootView, actionLabelView, agreeView,
          blurView, closeView, permissionGroup, permissionScroll, permissionView, recordBtn,
          stateView, tipView, titleView, txtView, waveView);
    }
    // id still holds the failing id at this point. getResourceName turns it into a
    // package:type/entry name so the message identifies the view by name rather than number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
