/*
 * Binds the voice-clone dialog layout, which has a RelativeLayout root. inflate builds the tree,
 * and bind resolves eleven child views into public final fields: two RelativeLayouts, one
 * ImageView and eight TextViews. Lookups run in a fixed order and stop at the first missing ID,
 * which is reported in a NullPointerException. A binding object therefore exists only when every
 * view is present.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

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

import com.allarel.dawn.aigc.scene.chat.R;

public final class GaiTtsVoiceCloneDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView: findChildViewById returns an unchecked generic type, so a different
   * widget under this ID surfaces as ClassCastException when bind assigns it.
   */
  @NonNull
  public final TextView flTag;

  @NonNull
  public final ImageView ivCloneRabbit;

  /**
   * A child RelativeLayout found by its own ID, separate from the root.
   */
  @NonNull
  public final RelativeLayout rlClone;

  @NonNull
  public final RelativeLayout rlRecordStyle;

  @NonNull
  public final TextView teClone;

  @NonNull
  public final TextView teCloneIntro;

  @NonNull
  public final TextView teExperience;

  @NonNull
  public final TextView teHeart;

  @NonNull
  public final TextView teHeartIntro;

  @NonNull
  public final TextView teOne;

  @NonNull
  public final TextView teTwo;

  private GaiTtsVoiceCloneDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView flTag,
      @NonNull ImageView ivCloneRabbit, @NonNull RelativeLayout rlClone,
      @NonNull RelativeLayout rlRecordStyle, @NonNull TextView teClone,
      @NonNull TextView teCloneIntro, @NonNull TextView teExperience, @NonNull TextView teHeart,
      @NonNull TextView teHeartIntro, @NonNull TextView teOne, @NonNull TextView teTwo) {
    this.rootView = rootView;
    this.flTag = flTag;
    this.ivCloneRabbit = ivCloneRabbit;
    this.rlClone = rlClone;
    this.rlRecordStyle = rlRecordStyle;
    this.teClone = teClone;
    this.teCloneIntro = teCloneIntro;
    this.teExperience = teExperience;
    this.teHeart = teHeart;
    this.teHeartIntro = teHeartIntro;
    this.teOne = teOne;
    this.teTwo = teTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaiTtsVoiceCloneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaiTtsVoiceCloneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the new root, and attach is false so inflate returns
    // that root. The addView below throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.gai_tts_voice_clone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaiTtsVoiceCloneDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The resource names mix snake_case and camelCase and are used exactly as they stand. For
    // example, if te_experience is missing, six lookups succeed first, id stays at te_experience,
    // and getResourceName expands it to the full package:type/name string for the message.
    missingId: {
      id = R.id.flTag;
      TextView flTag = ViewBindings.findChildViewById(rootView, id);
      if (flTag == null) {
        break missingId;
      }

      id = R.id.iv_clone_rabbit;
      ImageView ivCloneRabbit = ViewBindings.findChildViewById(rootView, id);
      if (ivCloneRabbit == null) {
        break missingId;
      }

      id = R.id.rlClone;
      RelativeLayout rlClone = ViewBindings.findChildViewById(rootView, id);
      if (rlClone == null) {
        break missingId;
      }

      id = R.id.rlRecordStyle;
      RelativeLayout rlRecordStyle = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordStyle == null) {
        break missingId;
      }

      id = R.id.teClone;
      TextView teClone = ViewBindings.findChildViewById(rootView, id);
      if (teClone == null) {
        break missingId;
      }

      id = R.id.teCloneIntro;
      TextView teCloneIntro = ViewBindings.findChildViewById(rootView, id);
      if (teCloneIntro == null) {
        break missingId;
      }

      id = R.id.te_experience;
      TextView teExperience = ViewBindings.findChildViewById(rootView, id);
      if (teExperience == null) {
        break missingId;
      }

      id = R.id.teHeart;
      TextView teHeart = ViewBindings.findChildViewById(rootView, id);
      if (teHeart == null) {
        break missingId;
      }

      id = R.id.teHeartIntro;
      TextView teHeartIntro = ViewBindings.findChildViewById(rootView, id);
      if (teHeartIntro == null) {
        break missingId;
      }

      id = R.id.teOne;
      TextView teOne = ViewBindings.findChildViewById(rootView, id);
      if (teOne == null) {
        break missingId;
      }

      id = R.id.teTwo;
      TextView teTwo = ViewBindings.findChildViewById(rootView, id);
      if (teTwo == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups. A root that is not a RelativeLayout
      // therefore fails with ClassCastException only once every child is present.
      return new GaiTtsVoiceCloneDialogBinding((RelativeLayout) rootView, flTag, ivCloneRabbit,
          rlClone, rlRecordStyle, teClone, teCloneIntro, teExperience, teHeart, teHeartIntro, teOne,
          teTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
