/*
 * Binds the chat_activity_tts_set layout to typed fields: a ConstraintLayout root holding three
 * TtsToneOptionLayout sections, a play row, a loading RotationView and a scroll area. inflate
 * creates the tree from the layout and passes its root to bind. bind resolves every child by id in
 * a fixed order, aborts with the first missing id, and hands the found views to the private
 * constructor. The fields are final, so a binding always refers to the views that were present
 * when it was built.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.scene.chat.R;
import com.allarel.dawn.aigc.scene.chat.tts.TtsToneOptionLayout;
import com.allarel.dawn.aigc.scene.chat.widget.RotationView;

public final class ChatActivityTtsSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TtsToneOptionLayout asideOption;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final RotationView loadingView;

  @NonNull
  public final TtsToneOptionLayout npcOption;

  /**
   * playArea and playLine are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View playArea;

  @NonNull
  public final View playLine;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A child found by id, not the root; getRoot() returns the surrounding ConstraintLayout.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tryView;

  @NonNull
  public final TextView txtView;

  @NonNull
  public final TextView useBtn;

  @NonNull
  public final TtsToneOptionLayout userOption;

  /**
   * Stores the views that bind found. The constructor is private, so bind is the only way to get
   * an instance.
   */
  private ChatActivityTtsSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TtsToneOptionLayout asideOption, @NonNull ImageView closeView,
      @NonNull RotationView loadingView, @NonNull TtsToneOptionLayout npcOption,
      @NonNull View playArea, @NonNull View playLine, @NonNull ImageView playView,
      @NonNull NestedScrollView scrollView, @NonNull StateLayout stateLayout,
      @NonNull TextView titleView, @NonNull TextView tryView, @NonNull TextView txtView,
      @NonNull TextView useBtn, @NonNull TtsToneOptionLayout userOption) {
    this.rootView = rootView;
    this.asideOption = asideOption;
    this.closeView = closeView;
    this.loadingView = loadingView;
    this.npcOption = npcOption;
    this.playArea = playArea;
    this.playLine = playLine;
    this.playView = playView;
    this.scrollView = scrollView;
    this.stateLayout = stateLayout;
    this.titleView = titleView;
    this.tryView = tryView;
    this.txtView = txtView;
    this.useBtn = useBtn;
    this.userOption = userOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityTtsSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityTtsSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params. Attaching is left to addView below
    // so that bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.chat_activity_tts_set, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws if any required id is missing below rootView. The ConstraintLayout cast is the last
   * step, taken after every lookup has succeeded.
   */
  @NonNull
  public static ChatActivityTtsSetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.aside_option;
      TtsToneOptionLayout asideOption = ViewBindings.findChildViewById(rootView, id);
      if (asideOption == null) {
        break missingId;
      }

      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      RotationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.npc_option;
      TtsToneOptionLayout npcOption = ViewBindings.findChildViewById(rootView, id);
      if (npcOption == null) {
        break missingId;
      }

      id = R.id.play_area;
      View playArea = ViewBindings.findChildViewById(rootView, id);
      if (playArea == null) {
        break missingId;
      }

      id = R.id.play_line;
      View playLine = ViewBindings.findChildViewById(rootView, id);
      if (playLine == null) {
        break missingId;
      }

      id = R.id.play_view;
      ImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.try_view;
      TextView tryView = ViewBindings.findChildViewById(rootView, id);
      if (tryView == null) {
        break missingId;
      }

      id = R.id.txt_view;
      TextView txtView = ViewBindings.findChildViewById(rootView, id);
      if (txtView == null) {
        break missingId;
      }

      id = R.id.use_btn;
      TextView useBtn = ViewBindings.findChildViewById(rootView, id);
      if (useBtn == null) {
        break missingId;
      }

      id = R.id.user_option;
      TtsToneOptionLayout userOption = ViewBindings.findChildViewById(rootView, id);
      if (userOption == null) {
        break missingId;
      }

      // Every local here is non-null, because each null result has already left the block.
      return new ChatActivityTtsSetBinding((ConstraintLayout) rootView, asideOption, closeView,
          loadingView, npcOption, playArea, playLine, playView, scrollView, stateLayout, titleView,
          tryView, txtView, useBtn, userOption);
    }
    // For example, if only use_btn is absent, every earlier lookup succeeds, id holds use_btn's
    // value, and its full resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
