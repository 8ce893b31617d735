/*
 * Gives typed access to the seven child views of the gai_tone_set_motion layout, under a
 * ConstraintLayout root. inflate builds the tree and defers to bind. bind checks each child in
 * declaration order and throws, naming the first absent one, so a returned instance has no null
 * field. click_area, name_view and play_state use the same R ids as the gai_tone_set_base layout,
 * so those ids alone cannot tell which layout a root came from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;
import com.allarel.dawn.aigc.scene.chat.tts.TtsTonePlayView;

public final class GaiToneSetMotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final View bgView;

  @NonNull
  public final View clickArea;

  @NonNull
  public final View moreArea;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TtsTonePlayView playState;

  /**
   * Called only from bind after all seven lookups succeed.
   */
  private GaiToneSetMotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionView, @NonNull View bgView, @NonNull View clickArea,
      @NonNull View moreArea, @NonNull ImageView moreView, @NonNull TextView nameView,
      @NonNull TtsTonePlayView playState) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.bgView = bgView;
    this.clickArea = clickArea;
    this.moreArea = moreArea;
    this.moreView = moreView;
    this.nameView = nameView;
    this.playState = playState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, leaving the root detached and without parent-derived layout
   * parameters.
   */
  @NonNull
  public static GaiToneSetMotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaiToneSetMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself, so bind always gets the layout root.
    // attachToParent set with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.gai_tone_set_motion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaiToneSetMotionBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first one missing, breaks out with its id.
    int id;
    // If more_area is missing, the three lookups before it have passed, the exception names
    // more_area, and the lookups after it never run.
    missingId: {
      id = R.id.action_view;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.click_area;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.more_area;
      View moreArea = ViewBindings.findChildViewById(rootView, id);
      if (moreArea == null) {
        break missingId;
      }

      id = R.id.more_view;
      ImageView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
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

      // The cast is reached only when every child exists. A root that is not a ConstraintLayout
      // throws a ClassCastException here instead of the missing-view message.
      return new GaiToneSetMotionBinding((ConstraintLayout) rootView, actionView, bgView, clickArea,
          moreArea, moreView, nameView, playState);
    }
    // getResourceName maps the failing int id, still held in id, to its package:type/entry name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
