/*
 * Gives typed access to the eight child views of the gai_tone_set_base layout, whose root is a
 * ConstraintLayout. inflate builds the tree and hands the root to bind. bind resolves the children
 * in declaration order and returns an instance only when all eight are present; otherwise it
 * throws with the name of the first absent id. All fields are final and set only by the private
 * constructor.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;
import com.allarel.dawn.aigc.scene.chat.tts.TtsTonePlayView;

public final class GaiToneSetBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View baseBg;

  @NonNull
  public final TextView baseLabel;

  @NonNull
  public final View clickArea;

  @NonNull
  public final TextView highDesc;

  @NonNull
  public final TextView highLabel;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TtsTonePlayView playState;

  @NonNull
  public final TextView resetView;

  /**
   * Reached only from bind once every child has been found, so no argument is null.
   */
  private GaiToneSetBaseBinding(@NonNull ConstraintLayout rootView, @NonNull View baseBg,
      @NonNull TextView baseLabel, @NonNull View clickArea, @NonNull TextView highDesc,
      @NonNull TextView highLabel, @NonNull TextView nameView, @NonNull TtsTonePlayView playState,
      @NonNull TextView resetView) {
    this.rootView = rootView;
    this.baseBg = baseBg;
    this.baseLabel = baseLabel;
    this.clickArea = clickArea;
    this.highDesc = highDesc;
    this.highLabel = highLabel;
    this.nameView = nameView;
    this.playState = playState;
    this.resetView = resetView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and false, so the root gets no parent-based layout parameters and stays
   * detached.
   */
  @NonNull
  public static GaiToneSetBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaiToneSetBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the root afterwards keeps bind working on the layout
    // root rather than on the parent. A true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.gai_tone_set_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaiToneSetBaseBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first one missing, breaks out with its id.
    int id;
    // The order only matters for error reporting. With base_label and reset_view both absent,
    // base_label is named, because the block is left at the first failure.
    missingId: {
      id = R.id.base_bg;
      View baseBg = ViewBindings.findChildViewById(rootView, id);
      if (baseBg == null) {
        break missingId;
      }

      id = R.id.base_label;
      TextView baseLabel = ViewBindings.findChildViewById(rootView, id);
      if (baseLabel == null) {
        break missingId;
      }

      id = R.id.click_area;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.high_desc;
      TextView highDesc = ViewBindings.findChildViewById(rootView, id);
      if (highDesc == null) {
        break missingId;
      }

      id = R.id.high_label;
      TextView highLabel = ViewBindings.findChildViewById(rootView, id);
      if (highLabel == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.play_state;
      TtsTonePlayView playState = ViewBindings.findChildViewById(rootView, id);
      if (playState == null) {
        break missingId;
      }

      id = R.id.reset_view;
      TextView resetView = ViewBindings.findChildViewById(rootView, id);
      if (resetView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all eight lookups succeed. A root of any other
      // type then fails with a ClassCastException rather than the missing-view message.
      return new GaiToneSetBaseBinding((ConstraintLayout) rootView, baseBg, baseLabel, clickArea,
          highDesc, highLabel, nameView, playState, resetView);
    }
    // id still holds the last id tried, which is the missing one. getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
