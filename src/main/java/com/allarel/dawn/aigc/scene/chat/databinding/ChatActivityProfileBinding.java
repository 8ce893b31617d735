/*
 * Holds typed references to the views of the chat_activity_profile layout, whose top view is a
 * StateLayout. inflate builds the view tree from that layout and hands its root to bind. bind
 * looks up each child by id in a fixed order and passes the results to the private constructor.
 * Callers then reach the views through the public final fields and add getRoot() to a window or
 * parent. Nothing is looked up again after construction, so the fields keep pointing at the views
 * found when bind ran.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.recyclerview.TagFlowLayout.NestedRecyclerView;
import com.allarel.dawn.aigc.base.widget.CustomKeyBordNestScrollView;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.scene.chat.R;

/**
 * Instances can only come from bind, because the constructor is private. Every field is set once
 * and is non-null when bind returns.
 */
public final class ChatActivityProfileBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind stores this same object in stateLayout as
   * well.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final ConstraintLayout appealArea;

  @NonNull
  public final TextView appealDesc;

  @NonNull
  public final RecyclerView appealGroup;

  @NonNull
  public final TextView appealLabel;

  @NonNull
  public final ConstraintLayout chapterArea;

  @NonNull
  public final TextView chapterDesc;

  @NonNull
  public final TextView chapterLabel;

  @NonNull
  public final LinearLayout chapterView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView profileHint;

  @NonNull
  public final TextView saveView;

  @NonNull
  public final CustomKeyBordNestScrollView scrollView;

  /**
   * Not found by id: bind casts the root view itself to StateLayout, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ConstraintLayout styleArea;

  @NonNull
  public final TextView styleDesc;

  @NonNull
  public final ImageView styleEditView;

  @NonNull
  public final TextView styleLabel;

  @NonNull
  public final NestedRecyclerView styleView;

  @NonNull
  public final TextView titleView;

  /**
   * Only assigns. bind has already rejected every null lookup, so no checks are repeated here.
   */
  private ChatActivityProfileBinding(@NonNull StateLayout rootView,
      @NonNull ConstraintLayout appealArea, @NonNull TextView appealDesc,
      @NonNull RecyclerView appealGroup, @NonNull TextView appealLabel,
      @NonNull ConstraintLayout chapterArea, @NonNull TextView chapterDesc,
      @NonNull TextView chapterLabel, @NonNull LinearLayout chapterView,
      @NonNull ImageView closeView, @NonNull TextView profileHint, @NonNull TextView saveView,
      @NonNull CustomKeyBordNestScrollView scrollView, @NonNull StateLayout stateLayout,
      @NonNull ConstraintLayout styleArea, @NonNull TextView styleDesc,
      @NonNull ImageView styleEditView, @NonNull TextView styleLabel,
      @NonNull NestedRecyclerView styleView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.appealArea = appealArea;
    this.appealDesc = appealDesc;
    this.appealGroup = appealGroup;
    this.appealLabel = appealLabel;
    this.chapterArea = chapterArea;
    this.chapterDesc = chapterDesc;
    this.chapterLabel = chapterLabel;
    this.chapterView = chapterView;
    this.closeView = closeView;
    this.profileHint = profileHint;
    this.saveView = saveView;
    this.scrollView = scrollView;
    this.stateLayout = stateLayout;
    this.styleArea = styleArea;
    this.styleDesc = styleDesc;
    this.styleEditView = styleEditView;
    this.styleLabel = styleLabel;
    this.styleView = styleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply the root's layout params. Attaching is
    // done separately below so that bind receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.chat_activity_profile, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be an inflated chat_activity_profile tree whose top view is a StateLayout. Any
   * other root type fails with ClassCastException at the cast partway through, before the lookups
   * after it run.
   */
  @NonNull
  public static ChatActivityProfileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.appeal_area;
      // findChildViewById searches below the root, so an id placed on the root view itself would
      // not be found by these lookups.
      ConstraintLayout appealArea = ViewBindings.findChildViewById(rootView, id);
      if (appealArea == null) {
        break missingId;
      }

      id = R.id.appeal_desc;
      TextView appealDesc = ViewBindings.findChildViewById(rootView, id);
      if (appealDesc == null) {
        break missingId;
      }

      id = R.id.appeal_group;
      RecyclerView appealGroup = ViewBindings.findChildViewById(rootView, id);
      if (appealGroup == null) {
        break missingId;
      }

      id = R.id.appeal_label;
      TextView appealLabel = ViewBindings.findChildViewById(rootView, id);
      if (appealLabel == null) {
        break missingId;
      }

      id = R.id.chapter_area;
      ConstraintLayout chapterArea = ViewBindings.findChildViewById(rootView, id);
      if (chapterArea == null) {
        break missingId;
      }

      id = R.id.chapter_desc;
      TextView chapterDesc = ViewBindings.findChildViewById(rootView, id);
      if (chapterDesc == null) {
        break missingId;
      }

      id = R.id.chapter_label;
      TextView chapterLabel = ViewBindings.findChildViewById(rootView, id);
      if (chapterLabel == null) {
        break missingId;
      }

      id = R.id.chapter_view;
      LinearLayout chapterView = ViewBindings.findChildViewById(rootView, id);
      if (chapterView == null) {
        break missingId;
      }

      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.profile_hint;
      TextView profileHint = ViewBindings.findChildViewById(rootView, id);
      if (profileHint == null) {
        break missingId;
      }

      id = R.id.save_view;
      TextView saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomKeyBordNestScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The style_ and title_view lookups come after this cast. A missing one of those is
      // therefore reported only when the root really is a StateLayout.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.style_area;
      ConstraintLayout styleArea = ViewBindings.findChildViewById(rootView, id);
      if (styleArea == null) {
        break missingId;
      }

      id = R.id.style_desc;
      TextView styleDesc = ViewBindings.findChildViewById(rootView, id);
      if (styleDesc == null) {
        break missingId;
      }

      id = R.id.style_edit_view;
      ImageView styleEditView = ViewBindings.findChildViewById(rootView, id);
      if (styleEditView == null) {
        break missingId;
      }

      id = R.id.style_label;
      TextView styleLabel = ViewBindings.findChildViewById(rootView, id);
      if (styleLabel == null) {
        break missingId;
      }

      id = R.id.style_view;
      NestedRecyclerView styleView = ViewBindings.findChildViewById(rootView, id);
      if (styleView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. This cannot fail here, because the same
      // cast already succeeded above.
      return new ChatActivityProfileBinding((StateLayout) rootView, appealArea, appealDesc,
          appealGroup, appealLabel, chapterArea, chapterDesc, chapterLabel, chapterView, closeView,
          profileHint, saveView, scrollView, stateLayout, styleArea, styleDesc, styleEditView,
          styleLabel, styleView, titleView);
    }
    // id still holds the last id tried. For example, if save_view is absent, every lookup before
    // it succeeds, the block exits at save_view, and that id's full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, and no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
