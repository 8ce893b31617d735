/*
 * Holds typed references to the views of the fragment_chat layout, so callers reach them without
 * their own id lookups. The inflate methods build the view tree and pass its root to bind. bind
 * resolves each child in a fixed order and either returns a fully populated instance or throws,
 * naming the first id it could not find. Every reference is final and set once in the private
 * constructor, so an instance keeps pointing at one tree for its whole life.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.InputAwareLayout;
import com.allarel.dawn.aigc.scene.chat.R;
import com.allarel.dawn.aigc.scene.chat.ui.BreakoutView;
import com.allarel.dawn.aigc.scene.chat.widget.ConversationInputPanel;
import com.allarel.dawn.aigc.scene.chat.widget.FadingTopRecyclerView;
import com.allarel.dawn.aigc.scene.chat.widget.InputMaskView;
import com.allarel.dawn.aigc.scene.chat.widget.VoicePanel;

public final class FragmentChatBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root into this slot and into rootLinearLayout,
   * so both fields are one object.
   */
  @NonNull
  private final InputAwareLayout rootView;

  @NonNull
  public final BreakoutView breakoutView;

  @NonNull
  public final TextView checkLinkView;

  @NonNull
  public final TextView checkShareView;

  @NonNull
  public final LinearLayout deepArea;

  @NonNull
  public final TextView deepNumView;

  @NonNull
  public final TextView deepView;

  @NonNull
  public final View floatingView;

  @NonNull
  public final ConversationInputPanel inputPanel;

  @NonNull
  public final FadingTopRecyclerView msgRecyclerView;

  /**
   * A ConstraintLayout Group references other views by id so their visibility can be changed
   * together. bind still requires it through the same child lookup as the ordinary views.
   */
  @NonNull
  public final Group paneShareGroup;

  @NonNull
  public final View panelBg;

  @NonNull
  public final View picLocationArrow;

  @NonNull
  public final TextView picLocationTxt;

  @NonNull
  public final LinearLayout picLocationView;

  /**
   * bind never looks this up by id; it fills it by casting the root, so it can never be the cause
   * of the missing-view exception.
   */
  @NonNull
  public final InputAwareLayout rootLinearLayout;

  @NonNull
  public final InputMaskView shortMask;

  @NonNull
  public final TextView targetView;

  @NonNull
  public final VoicePanel voicePanel;

  /**
   * Only bind calls this, after every lookup has succeeded, so the NonNull marks on the arguments
   * hold.
   */
  private FragmentChatBinding(@NonNull InputAwareLayout rootView,
      @NonNull BreakoutView breakoutView, @NonNull TextView checkLinkView,
      @NonNull TextView checkShareView, @NonNull LinearLayout deepArea,
      @NonNull TextView deepNumView, @NonNull TextView deepView, @NonNull View floatingView,
      @NonNull ConversationInputPanel inputPanel, @NonNull FadingTopRecyclerView msgRecyclerView,
      @NonNull Group paneShareGroup, @NonNull View panelBg, @NonNull View picLocationArrow,
      @NonNull TextView picLocationTxt, @NonNull LinearLayout picLocationView,
      @NonNull InputAwareLayout rootLinearLayout, @NonNull InputMaskView shortMask,
      @NonNull TextView targetView, @NonNull VoicePanel voicePanel) {
    this.rootView = rootView;
    this.breakoutView = breakoutView;
    this.checkLinkView = checkLinkView;
    this.checkShareView = checkShareView;
    this.deepArea = deepArea;
    this.deepNumView = deepNumView;
    this.deepView = deepView;
    this.floatingView = floatingView;
    this.inputPanel = inputPanel;
    this.msgRecyclerView = msgRecyclerView;
    this.paneShareGroup = paneShareGroup;
    this.panelBg = panelBg;
    this.picLocationArrow = picLocationArrow;
    this.picLocationTxt = picLocationTxt;
    this.picLocationView = picLocationView;
    this.rootLinearLayout = rootLinearLayout;
    this.shortMask = shortMask;
    this.targetView = targetView;
    this.voicePanel = voicePanel;
  }

  @Override
  @NonNull
  public InputAwareLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout attributes are not resolved against any
   * container and the view is left detached.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing the parent still lets it build layout
    // parameters that fit that parent. Attaching by hand afterwards keeps the layout's own root as
    // what bind receives, because with attach set inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first one missing, breaks out with its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the exception below while id
    // still holds the failing id. Only a complete set of views reaches the return. The lookup
    // order decides which id is reported: if both deep_area and short_mask are absent, deep_area
    // is named and the later lookups never run.
    missingId: {
      id = R.id.breakout_view;
      BreakoutView breakoutView = ViewBindings.findChildViewById(rootView, id);
      if (breakoutView == null) {
        break missingId;
      }

      id = R.id.check_link_view;
      TextView checkLinkView = ViewBindings.findChildViewById(rootView, id);
      if (checkLinkView == null) {
        break missingId;
      }

      id = R.id.check_share_view;
      TextView checkShareView = ViewBindings.findChildViewById(rootView, id);
      if (checkShareView == null) {
        break missingId;
      }

      id = R.id.deep_area;
      LinearLayout deepArea = ViewBindings.findChildViewById(rootView, id);
      if (deepArea == null) {
        break missingId;
      }

      id = R.id.deep_num_view;
      TextView deepNumView = ViewBindings.findChildViewById(rootView, id);
      if (deepNumView == null) {
        break missingId;
      }

      id = R.id.deep_view;
      TextView deepView = ViewBindings.findChildViewById(rootView, id);
      if (deepView == null) {
        break missingId;
      }

      id = R.id.floatingView;
      View floatingView = ViewBindings.findChildViewById(rootView, id);
      if (floatingView == null) {
        break missingId;
      }

      id = R.id.inputPanel;
      ConversationInputPanel inputPanel = ViewBindings.findChildViewById(rootView, id);
      if (inputPanel == null) {
        break missingId;
      }

      id = R.id.msgRecyclerView;
      FadingTopRecyclerView msgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (msgRecyclerView == null) {
        break missingId;
      }

      id = R.id.pane_share_group;
      Group paneShareGroup = ViewBindings.findChildViewById(rootView, id);
      if (paneShareGroup == null) {
        break missingId;
      }

      id = R.id.panel_bg;
      View panelBg = ViewBindings.findChildViewById(rootView, id);
      if (panelBg == null) {
        break missingId;
      }

      id = R.id.picLocationArrow;
      View picLocationArrow = ViewBindings.findChildViewById(rootView, id);
      if (picLocationArrow == null) {
        break missingId;
      }

      id = R.id.picLocationTxt;
      TextView picLocationTxt = ViewBindings.findChildViewById(rootView, id);
      if (picLocationTxt == null) {
        break missingId;
      }

      id = R.id.picLocationView;
      LinearLayout picLocationView = ViewBindings.findChildViewById(rootView, id);
      if (picLocationView == null) {
        break missingId;
      }

      // The root is cast rather than searched for. If the root is of another type, a
      // ClassCastException is thrown here, and only after the fourteen lookups above have passed.
      InputAwareLayout rootLinearLayout = (InputAwareLayout) rootView;

      id = R.id.short_mask;
      InputMaskView shortMask = ViewBindings.findChildViewById(rootView, id);
      if (shortMask == null) {
        break missingId;
      }

      id = R.id.target_view;
      TextView targetView = ViewBindings.findChildViewById(rootView, id);
      if (targetView == null) {
        break missingId;
      }

      id = R.id.voice_panel;
      VoicePanel voicePanel = ViewBindings.findChildViewById(rootView, id);
      if (voicePanel == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView slot. This yields the same object already
      // stored as rootLinearLayout.
      return new FragmentChatBinding((InputAwareLayout) rootView, breakoutView, checkLinkView,
          checkShareView, deepArea, deepNumView, deepView, floatingView, inputPanel, msgRecyclerView,
          paneShareGroup, panelBg, picLocationArrow, picLocationTxt, picLocationView,
          rootLinearLayout, shortMask, targetView, voicePanel);
    }
    // getResourceName turns the int id into its full package:type/entry name. The message
    // therefore ends in something like id/target_view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
