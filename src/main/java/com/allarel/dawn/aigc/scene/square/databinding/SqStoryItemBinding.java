/*
 * Exposes the root ConstraintLayout of the sq_story_item layout and eighteen views found inside
 * it: a BlurView, several TextViews, ConstraintLayout, FrameLayout and RelativeLayout containers,
 * and plain Views. Both inflate overloads build the layout and pass its root to bind, which looks
 * the children up one by one in a fixed order and builds the holder from all of them. The first
 * child that cannot be found stops the lookup and is reported by id in a NullPointerException. A
 * layout change that drops or renames any of these ids therefore fails at bind time rather than
 * later, when a field is used.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blurview.BlurView;
import com.allarel.dawn.aigc.scene.square.R;

public final class SqStoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurView blView;

  @NonNull
  public final TextView chatView;

  @NonNull
  public final TextView customStoryTag;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView endLittle;

  @NonNull
  public final TextView finalStoryTag;

  /**
   * Looked up by id among the root's descendants, so it is a separate object from the
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout flAll;

  @NonNull
  public final FrameLayout flPayMask;

  @NonNull
  public final RelativeLayout nameView;

  /**
   * Declared as plain View, so any view type carrying psbBac in the layout binds here. The same
   * holds for viewBotLine, viewBottom, viewPayMask and viewTopLine, while the typed fields need a
   * matching class.
   */
  @NonNull
  public final View psbBac;

  @NonNull
  public final RelativeLayout rlStory;

  @NonNull
  public final TextView startLittle;

  @NonNull
  public final TextView teStoryTarget;

  @NonNull
  public final TextView tvStoryName;

  @NonNull
  public final View viewBotLine;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewPayMask;

  @NonNull
  public final View viewTopLine;

  /**
   * Stores the references without checks. It is private and called only from bind after every
   * lookup has succeeded, which is what makes the NonNull marks on the fields hold.
   */
  private SqStoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blView,
      @NonNull TextView chatView, @NonNull TextView customStoryTag, @NonNull TextView descView,
      @NonNull TextView endLittle, @NonNull TextView finalStoryTag,
      @NonNull ConstraintLayout flAll, @NonNull FrameLayout flPayMask,
      @NonNull RelativeLayout nameView, @NonNull View psbBac, @NonNull RelativeLayout rlStory,
      @NonNull TextView startLittle, @NonNull TextView teStoryTarget,
      @NonNull TextView tvStoryName, @NonNull View viewBotLine, @NonNull View viewBottom,
      @NonNull View viewPayMask, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.blView = blView;
    this.chatView = chatView;
    this.customStoryTag = customStoryTag;
    this.descView = descView;
    this.endLittle = endLittle;
    this.finalStoryTag = finalStoryTag;
    this.flAll = flAll;
    this.flPayMask = flPayMask;
    this.nameView = nameView;
    this.psbBac = psbBac;
    this.rlStory = rlStory;
    this.startLittle = startLittle;
    this.teStoryTarget = teStoryTarget;
    this.tvStoryName = tvStoryName;
    this.viewBotLine = viewBotLine;
    this.viewBottom = viewBottom;
    this.viewPayMask = viewPayMask;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root carries none
   * until it is added to a container.
   */
  @NonNull
  public static SqStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params. Attachment happens below through addView when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.sq_story_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqStoryItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.blView;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view with this id but of another class throws ClassCastException here instead of
      // reaching the missing-id report, and the same applies to each lookup below.
      BlurView blView = ViewBindings.findChildViewById(rootView, id);
      if (blView == null) {
        break missingId;
      }

      id = R.id.chat_view;
      TextView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.customStoryTag;
      TextView customStoryTag = ViewBindings.findChildViewById(rootView, id);
      if (customStoryTag == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.endLittle;
      TextView endLittle = ViewBindings.findChildViewById(rootView, id);
      if (endLittle == null) {
        break missingId;
      }

      id = R.id.finalStoryTag;
      TextView finalStoryTag = ViewBindings.findChildViewById(rootView, id);
      if (finalStoryTag == null) {
        break missingId;
      }

      id = R.id.flAll;
      ConstraintLayout flAll = ViewBindings.findChildViewById(rootView, id);
      if (flAll == null) {
        break missingId;
      }

      id = R.id.flPayMask;
      FrameLayout flPayMask = ViewBindings.findChildViewById(rootView, id);
      if (flPayMask == null) {
        break missingId;
      }

      id = R.id.name_view;
      RelativeLayout nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.psbBac;
      View psbBac = ViewBindings.findChildViewById(rootView, id);
      if (psbBac == null) {
        break missingId;
      }

      id = R.id.rlStory;
      RelativeLayout rlStory = ViewBindings.findChildViewById(rootView, id);
      if (rlStory == null) {
        break missingId;
      }

      id = R.id.startLittle;
      TextView startLittle = ViewBindings.findChildViewById(rootView, id);
      if (startLittle == null) {
        break missingId;
      }

      id = R.id.teStoryTarget;
      TextView teStoryTarget = ViewBindings.findChildViewById(rootView, id);
      if (teStoryTarget == null) {
        break missingId;
      }

      id = R.id.tvStoryName;
      TextView tvStoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryName == null) {
        break missingId;
      }

      id = R.id.viewBotLine;
      View viewBotLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBotLine == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewPayMask;
      View viewPayMask = ViewBindings.findChildViewById(rootView, id);
      if (viewPayMask == null) {
        break missingId;
      }

      id = R.id.viewTopLine;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // Reached once all eighteen lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new SqStoryItemBinding((ConstraintLayout) rootView, blView, chatView, customStoryTag,
          descView, endLittle, finalStoryTag, flAll, flPayMask, nameView, psbBac, rlStory,
          startLittle, teStoryTarget, tvStoryName, viewBotLine, viewBottom, viewPayMask, viewTopLine);
    }
    // Example: if every id through finalStoryTag is found but flAll is not, id still holds
    // R.id.flAll, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
