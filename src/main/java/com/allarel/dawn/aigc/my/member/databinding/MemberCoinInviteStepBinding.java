/*
 * Wraps an inflated invite-step layout and exposes each of its twenty-three required child views
 * as a final public field, so callers can reach them without repeated findViewById calls. Data
 * flows one way: inflate adds the layout's views into a caller-supplied parent, then bind resolves
 * every child by resource id and hands them all to the private constructor. Either entry point
 * fails fast with a NullPointerException naming the first id it could not find, so a layout edit
 * that drops or renames an id shows up at bind time rather than later at use.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.RatioImageView;
import com.allarel.dawn.aigc.my.member.R;

/**
 * Instances only come from bind, which guarantees that every field below refers to a view found
 * under the same root.
 */
public final class MemberCoinInviteStepBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View actionDash;

  @NonNull
  public final FrameLayout circleLeft;

  @NonNull
  public final FrameLayout circleRight;

  @NonNull
  public final View codeBg;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final TextView codeTxt;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final ImageView dash1;

  @NonNull
  public final ImageView dash2;

  @NonNull
  public final ImageView done;

  @NonNull
  public final View frame;

  @NonNull
  public final TextView inviteBtn;

  @NonNull
  public final View large;

  @NonNull
  public final TextView okText;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final View small;

  @NonNull
  public final RatioImageView textureBg;

  @NonNull
  public final ImageView tipView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final ImageView use;

  @NonNull
  public final TextView useText;

  /**
   * Private so the null checks in bind cannot be bypassed; it only stores references and does no
   * lookups of its own.
   */
  private MemberCoinInviteStepBinding(@NonNull View rootView, @NonNull View actionDash,
      @NonNull FrameLayout circleLeft, @NonNull FrameLayout circleRight, @NonNull View codeBg,
      @NonNull TextView codeLabel, @NonNull TextView codeTxt, @NonNull ImageView copy,
      @NonNull ImageView dash1, @NonNull ImageView dash2, @NonNull ImageView done,
      @NonNull View frame, @NonNull TextView inviteBtn, @NonNull View large,
      @NonNull TextView okText, @NonNull ImageView share, @NonNull TextView shareText,
      @NonNull View small, @NonNull RatioImageView textureBg, @NonNull ImageView tipView,
      @NonNull TextView title, @NonNull TextView tvCoinNum, @NonNull ImageView use,
      @NonNull TextView useText) {
    this.rootView = rootView;
    this.actionDash = actionDash;
    this.circleLeft = circleLeft;
    this.circleRight = circleRight;
    this.codeBg = codeBg;
    this.codeLabel = codeLabel;
    this.codeTxt = codeTxt;
    this.copy = copy;
    this.dash1 = dash1;
    this.dash2 = dash2;
    this.done = done;
    this.frame = frame;
    this.inviteBtn = inviteBtn;
    this.large = large;
    this.okText = okText;
    this.share = share;
    this.shareText = shareText;
    this.small = small;
    this.textureBg = textureBg;
    this.tipView = tipView;
    this.title = title;
    this.tvCoinNum = tvCoinNum;
    this.use = use;
    this.useText = useText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Tries each id in a fixed order and stops at the first one that yields no view; on success all
   * twenty-three views go to the constructor in field order.
   */
  @NonNull
  public static MemberCoinInviteStepBinding bind(@NonNull View rootView) {
    // Holds the id being tried at each step, so after an early break it still names the view that
    // was missing rather than the last one found.
    int id;
    // Any lookup that returns null breaks out of this block, which skips the constructor call and
    // falls through to the error at its end.
    missingId: {
      id = R.id.action_dash;
      View actionDash = ViewBindings.findChildViewById(rootView, id);
      if (actionDash == null) {
        break missingId;
      }

      id = R.id.circle_left;
      FrameLayout circleLeft = ViewBindings.findChildViewById(rootView, id);
      if (circleLeft == null) {
        break missingId;
      }

      id = R.id.circle_right;
      FrameLayout circleRight = ViewBindings.findChildViewById(rootView, id);
      if (circleRight == null) {
        break missingId;
      }

      id = R.id.code_bg;
      View codeBg = ViewBindings.findChildViewById(rootView, id);
      if (codeBg == null) {
        break missingId;
      }

      id = R.id.code_label;
      TextView codeLabel = ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
        break missingId;
      }

      id = R.id.code_txt;
      TextView codeTxt = ViewBindings.findChildViewById(rootView, id);
      if (codeTxt == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.dash1;
      ImageView dash1 = ViewBindings.findChildViewById(rootView, id);
      if (dash1 == null) {
        break missingId;
      }

      id = R.id.dash2;
      ImageView dash2 = ViewBindings.findChildViewById(rootView, id);
      if (dash2 == null) {
        break missingId;
      }

      id = R.id.done;
      ImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.frame;
      View frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.invite_btn;
      TextView inviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (inviteBtn == null) {
        break missingId;
      }

      id = R.id.large;
      View large = ViewBindings.findChildViewById(rootView, id);
      if (large == null) {
        break missingId;
      }

      id = R.id.ok_text;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.small;
      View small = ViewBindings.findChildViewById(rootView, id);
      if (small == null) {
        break missingId;
      }

      id = R.id.texture_bg;
      // The generic lookup takes its target type from the variable, so if texture_bg in the layout
      // is not a RatioImageView, this line throws ClassCastException rather than the missing-id
      // error.
      RatioImageView textureBg = ViewBindings.findChildViewById(rootView, id);
      if (textureBg == null) {
        break missingId;
      }

      id = R.id.tip_view;
      ImageView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.use;
      ImageView use = ViewBindings.findChildViewById(rootView, id);
      if (use == null) {
        break missingId;
      }

      id = R.id.use_text;
      TextView useText = ViewBindings.findChildViewById(rootView, id);
      if (useText == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view.
      return new MemberCoinInviteStepBinding(rootView, actionDash, circleLeft, circleRight, codeBg,
          codeLabel, codeTxt, copy, dash1, dash2, done, frame, inviteBtn, large, okText, share,
          shareText, small, textureBg, tipView, title, tvCoinNum, use, useText);
    }
    // Turns the numeric id back into its full resource name; for example, if code_bg is absent,
    // the block breaks with id equal to R.id.code_bg and the message ends with that entry's
    // package:id/code_bg name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The layout's views are attached to parent, and parent, not any view created by the layout,
   * becomes the binding's root.
   */
  @NonNull
  public static MemberCoinInviteStepBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected explicitly before
    // inflation begins.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent immediately.
    inflater.inflate(R.layout.member_coin_invite_step, parent);
    // Binding parent rather than the inflated result means lookups search everything under parent,
    // including any children it held before this call.
    return bind(parent);
  }
}
