/*
 * Binds the views of the chat_activity_tts_tone layout to typed fields so callers need no
 * findViewById calls. Either inflate overload builds the view hierarchy and hands its root to
 * bind. bind finds ten required children by id and passes them, with the root cast to
 * ConstraintLayout, to the private constructor. Once built, every field points at the live view in
 * that hierarchy, so changes made through a field show on screen, and nothing is looked up again
 * later.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.scene.chat.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from bind, which has null-checked every child first, so a layout missing a
 * view fails at binding time rather than later at first use.
 */
public final class ChatActivityTtsToneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ImageView freeView;

  @NonNull
  public final TextView recordBtn;

  @NonNull
  public final View recordBtnBg;

  @NonNull
  public final TextView recordTxt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView saveView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleView;

  private ChatActivityTtsToneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeView, @NonNull ImageView freeView, @NonNull TextView recordBtn,
      @NonNull View recordBtnBg, @NonNull TextView recordTxt, @NonNull RecyclerView recyclerView,
      @NonNull TextView saveView, @NonNull StateLayout stateLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.freeView = freeView;
    this.recordBtn = recordBtn;
    this.recordBtnBg = recordBtnBg;
    this.recordTxt = recordTxt;
    this.recyclerView = recyclerView;
    this.saveView = saveView;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, narrowing ViewBinding's View return type, so it
    // can go straight to setContentView or addView.
    return rootView;
  }

  @NonNull
  public static ChatActivityTtsToneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityTtsToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attachment is always passed to the
    // inflater as false. Attaching is done by hand below, so bind receives the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.chat_activity_tts_tone, parent, false);
    // Passing true with a null parent fails, because addView is called on the parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityTtsToneBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The block is left either by returning the finished binding or by a break. Only a break
    // reaches the throw below, and id then still holds the lookup that failed.
    missingId: {
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.free_view;
      ImageView freeView = ViewBindings.findChildViewById(rootView, id);
      if (freeView == null) {
        break missingId;
      }

      id = R.id.record_btn;
      TextView recordBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordBtn == null) {
        break missingId;
      }

      id = R.id.record_btn_bg;
      View recordBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (recordBtnBg == null) {
        break missingId;
      }

      id = R.id.record_txt;
      TextView recordTxt = ViewBindings.findChildViewById(rootView, id);
      if (recordTxt == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_view;
      TextView saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ChatActivityTtsToneBinding((ConstraintLayout) rootView, closeView, freeView,
          recordBtn, recordBtnBg, recordTxt, recyclerView, saveView, stateLayout, tabLayout,
          titleView);
    }
    // Turns the numeric id into its resource name, of the form package:id/close_view, so the
    // message names the absent view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
