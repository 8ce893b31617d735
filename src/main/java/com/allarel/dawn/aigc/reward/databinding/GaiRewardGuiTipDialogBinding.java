/*
 * Holds typed references to the gai_reward_gui_tip_dialog layout, a RelativeLayout root with seven
 * required descendants. The inflate overloads inflate the layout and pass its root to bind. bind
 * can also be called directly on an existing view. bind checks every id in order and builds the
 * instance only when all are found, so no field is ever null.
 */
package com.allarel.dawn.aigc.reward.databinding;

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

import com.allarel.dawn.aigc.reward.R;

public final class GaiRewardGuiTipDialogBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout; getRoot returns it with that type and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloneRabbit;

  @NonNull
  public final ImageView ivGui;

  @NonNull
  public final RelativeLayout rlClone;

  @NonNull
  public final TextView teClone;

  @NonNull
  public final TextView teExperience;

  @NonNull
  public final TextView teRewardIntro;

  @NonNull
  public final TextView teWelcomeIntro;

  /**
   * Private, so instances come only from bind after all seven lookups succeed.
   */
  private GaiRewardGuiTipDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloneRabbit, @NonNull ImageView ivGui, @NonNull RelativeLayout rlClone,
      @NonNull TextView teClone, @NonNull TextView teExperience, @NonNull TextView teRewardIntro,
      @NonNull TextView teWelcomeIntro) {
    this.rootView = rootView;
    this.ivCloneRabbit = ivCloneRabbit;
    this.ivGui = ivGui;
    this.rlClone = rlClone;
    this.teClone = teClone;
    this.teExperience = teExperience;
    this.teRewardIntro = teRewardIntro;
    this.teWelcomeIntro = teWelcomeIntro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaiRewardGuiTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaiRewardGuiTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.gai_reward_gui_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaiRewardGuiTipDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      // The id names mix snake_case and camelCase, so each R.id field here must match the layout's
      // id exactly.
      id = R.id.iv_clone_rabbit;
      ImageView ivCloneRabbit = ViewBindings.findChildViewById(rootView, id);
      if (ivCloneRabbit == null) {
        break missingId;
      }

      id = R.id.ivGui;
      ImageView ivGui = ViewBindings.findChildViewById(rootView, id);
      if (ivGui == null) {
        break missingId;
      }

      id = R.id.rlClone;
      RelativeLayout rlClone = ViewBindings.findChildViewById(rootView, id);
      if (rlClone == null) {
        break missingId;
      }

      id = R.id.teClone;
      TextView teClone = ViewBindings.findChildViewById(rootView, id);
      if (teClone == null) {
        break missingId;
      }

      id = R.id.te_experience;
      TextView teExperience = ViewBindings.findChildViewById(rootView, id);
      if (teExperience == null) {
        break missingId;
      }

      id = R.id.teRewardIntro;
      TextView teRewardIntro = ViewBindings.findChildViewById(rootView, id);
      if (teRewardIntro == null) {
        break missingId;
      }

      id = R.id.teWelcomeIntro;
      TextView teWelcomeIntro = ViewBindings.findChildViewById(rootView, id);
      if (teWelcomeIntro == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout, even
      // after every child lookup passed.
      return new GaiRewardGuiTipDialogBinding((RelativeLayout) rootView, ivCloneRabbit, ivGui,
          rlClone, teClone, teExperience, teRewardIntro, teWelcomeIntro);
    }
    // Only the first missing id in lookup order is reported; with ivGui and teWelcomeIntro both
    // absent, the message names ivGui.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
