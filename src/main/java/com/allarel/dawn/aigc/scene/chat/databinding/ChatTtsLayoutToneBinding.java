/*
 * Binds the chat_tts_layout_tone layout, the largest here, with fifteen required children under a
 * LinearLayout root. The children include two ConstraintLayouts, a constraint Group, and views of
 * the project types TtsTonePlayView and TtsRightsTag. Both inflate overloads produce the root and
 * pass it to bind. bind checks each id in field order and either returns a fully populated binding
 * or throws, naming the first missing resource. Callers reach children only through the public
 * final fields and reach the root through getRoot.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;
import com.allarel.dawn.aigc.scene.chat.tts.TtsRightsTag;
import com.allarel.dawn.aigc.scene.chat.tts.TtsTonePlayView;

public final class ChatTtsLayoutToneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ageView;

  @NonNull
  public final ConstraintLayout contentArea;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View moreArea;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TtsTonePlayView playState;

  @NonNull
  public final ConstraintLayout recordTip;

  @NonNull
  public final View recordTipBg;

  @NonNull
  public final TextView sexView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing
   * tagGroup's visibility affects several children at once.
   */
  @NonNull
  public final Group tagGroup;

  @NonNull
  public final TextView vipDesc;

  @NonNull
  public final TtsRightsTag vipLabel;

  private ChatTtsLayoutToneBinding(@NonNull LinearLayout rootView, @NonNull TextView ageView,
      @NonNull ConstraintLayout contentArea, @NonNull TextView countView,
      @NonNull TextView dateView, @NonNull View divider1, @NonNull View moreArea,
      @NonNull ImageView moreView, @NonNull TextView nameView, @NonNull TtsTonePlayView playState,
      @NonNull ConstraintLayout recordTip, @NonNull View recordTipBg, @NonNull TextView sexView,
      @NonNull Group tagGroup, @NonNull TextView vipDesc, @NonNull TtsRightsTag vipLabel) {
    this.rootView = rootView;
    this.ageView = ageView;
    this.contentArea = contentArea;
    this.countView = countView;
    this.dateView = dateView;
    this.divider1 = divider1;
    this.moreArea = moreArea;
    this.moreView = moreView;
    this.nameView = nameView;
    this.playState = playState;
    this.recordTip = recordTip;
    this.recordTipBg = recordTipBg;
    this.sexView = sexView;
    this.tagGroup = tagGroup;
    this.vipDesc = vipDesc;
    this.vipLabel = vipLabel;
  }

  /**
   * Returns the LinearLayout itself, narrowing the ViewBinding return type so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTtsLayoutToneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTtsLayoutToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching while parent still provides layout params. Attaching
    // is done separately, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_tts_layout_tone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTtsLayoutToneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    // With fifteen lookups, a miss at the ninth (play_state) leaves id at R.id.play_state and
    // skips the remaining six.
    missingId: {
      id = R.id.age_view;
      TextView ageView = ViewBindings.findChildViewById(rootView, id);
      if (ageView == null) {
        break missingId;
      }

      id = R.id.content_area;
      ConstraintLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.count_view;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.date_view;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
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
      // playState and vipLabel depend on the generic return of findChildViewById. If a view of
      // another class sits under these ids, the assignment throws ClassCastException rather than
      // reaching the null check.
      TtsTonePlayView playState = ViewBindings.findChildViewById(rootView, id);
      if (playState == null) {
        break missingId;
      }

      id = R.id.record_tip;
      ConstraintLayout recordTip = ViewBindings.findChildViewById(rootView, id);
      if (recordTip == null) {
        break missingId;
      }

      id = R.id.record_tip_bg;
      View recordTipBg = ViewBindings.findChildViewById(rootView, id);
      if (recordTipBg == null) {
        break missingId;
      }

      id = R.id.sex_view;
      TextView sexView = ViewBindings.findChildViewById(rootView, id);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.tag_group;
      // tagGroup must be a Group. A view of another type under tag_group makes this assignment
      // throw ClassCastException.
      Group tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.vip_desc;
      TextView vipDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      id = R.id.vip_label;
      TtsRightsTag vipLabel = ViewBindings.findChildViewById(rootView, id);
      if (vipLabel == null) {
        break missingId;
      }

      // Reached only after all fifteen children are found. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ChatTtsLayoutToneBinding((LinearLayout) rootView, ageView, contentArea, countView,
          dateView, divider1, moreArea, moreView, nameView, playState, recordTip, recordTipBg,
          sexView, tagGroup, vipDesc, vipLabel);
    }
    // getResourceName expands the id left at the break into its full resource name, for example
    // the vip_label entry when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
