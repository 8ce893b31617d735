/*
 * Wraps the views of the activity_send_reward_pre_view layout in typed fields: an EditText, a
 * background view, a back ImageView, two TextViews and a RelativeLayout. Both inflate methods end
 * in bind, and bind can also be called on a tree that was inflated elsewhere. bind looks up all
 * six child ids in a fixed order. It returns a binding only when every one is found, and throws as
 * soon as one is absent, so no partial binding ever exists.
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

public final class ActivitySendRewardPreViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It stays private and is reached only through getRoot, which callers
   * typically hand to setContentView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edAiIntro;

  @NonNull
  public final View editBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView teSave;

  @NonNull
  public final TextView teTitle;

  @NonNull
  public final RelativeLayout title;

  private ActivitySendRewardPreViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edAiIntro, @NonNull View editBg, @NonNull ImageView ivBack,
      @NonNull TextView teSave, @NonNull TextView teTitle, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.edAiIntro = edAiIntro;
    this.editBg = editBg;
    this.ivBack = ivBack;
    this.teSave = teSave;
    this.teTitle = teTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendRewardPreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendRewardPreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_send_reward_pre_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendRewardPreViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups stop at the first miss. If both iv_back and teSave are absent, only iv_back is
    // named in the exception.
    missingId: {
      id = R.id.edAiIntro;
      EditText edAiIntro = ViewBindings.findChildViewById(rootView, id);
      if (edAiIntro == null) {
        break missingId;
      }

      id = R.id.edit_bg;
      View editBg = ViewBindings.findChildViewById(rootView, id);
      if (editBg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.teSave;
      TextView teSave = ViewBindings.findChildViewById(rootView, id);
      if (teSave == null) {
        break missingId;
      }

      id = R.id.teTitle;
      TextView teTitle = ViewBindings.findChildViewById(rootView, id);
      if (teTitle == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. findChildViewById searches
      // only below the root, so the root is never one of the looked-up views.
      return new ActivitySendRewardPreViewBinding((ConstraintLayout) rootView, edAiIntro, editBg,
          ivBack, teSave, teTitle, title);
    }
    // getResourceName gives the full package:type/entry name of the first missing id, and that
    // name is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
