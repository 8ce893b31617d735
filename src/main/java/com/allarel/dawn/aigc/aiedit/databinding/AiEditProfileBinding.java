/*
 * Holds typed references to the views of the ai_edit_profile layout, whose root is a StateLayout.
 * Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated root to bind. Both paths end in bind, which looks up each required child by id and
 * builds the holder through the private constructor. Lookup stops at the first absent id and
 * throws, so a returned binding has every field set, and all fields are final.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aiedit.R;
import com.allarel.dawn.aigc.base.recyclerview.TagFlowLayout.NestedRecyclerView;
import com.allarel.dawn.aigc.base.widget.CustomKeyBordNestScrollView;
import com.allarel.dawn.aigc.base.widget.InputExpandEditView;
import com.allarel.dawn.aigc.base.widget.InputNumEdit;
import com.allarel.dawn.aigc.base.widget.StateLayout;

public final class AiEditProfileBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind casts the same object for the stateLayout field,
   * so both fields refer to one view.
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
  public final ConstraintLayout constraintIntroLabel;

  @NonNull
  public final ConstraintLayout constraintNameLabel;

  @NonNull
  public final InputExpandEditView introEdit;

  @NonNull
  public final TextView introLabel;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final InputNumEdit nameEdit;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView profileHint;

  @NonNull
  public final TextView saveView;

  @NonNull
  public final CustomKeyBordNestScrollView scrollView;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility changes the visibility
   * of the views it references in its parent ConstraintLayout.
   */
  @NonNull
  public final Group storySettingGroup;

  @NonNull
  public final ConstraintLayout styleArea;

  @NonNull
  public final TextView styleDesc;

  @NonNull
  public final TextView styleLabel;

  @NonNull
  public final NestedRecyclerView styleView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so instances come only from bind, which has already checked every child argument
   * against null. The constructor itself just stores the references without checks.
   */
  private AiEditProfileBinding(@NonNull StateLayout rootView, @NonNull ConstraintLayout appealArea,
      @NonNull TextView appealDesc, @NonNull RecyclerView appealGroup,
      @NonNull TextView appealLabel, @NonNull ConstraintLayout chapterArea,
      @NonNull TextView chapterDesc, @NonNull TextView chapterLabel,
      @NonNull LinearLayout chapterView, @NonNull ImageView closeView,
      @NonNull ConstraintLayout constraintIntroLabel, @NonNull ConstraintLayout constraintNameLabel,
      @NonNull InputExpandEditView introEdit, @NonNull TextView introLabel,
      @NonNull LinearLayout lin1, @NonNull LinearLayout lin2, @NonNull InputNumEdit nameEdit,
      @NonNull TextView nameLabel, @NonNull TextView profileHint, @NonNull TextView saveView,
      @NonNull CustomKeyBordNestScrollView scrollView, @NonNull StateLayout stateLayout,
      @NonNull Group storySettingGroup, @NonNull ConstraintLayout styleArea,
      @NonNull TextView styleDesc, @NonNull TextView styleLabel,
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
    this.constraintIntroLabel = constraintIntroLabel;
    this.constraintNameLabel = constraintNameLabel;
    this.introEdit = introEdit;
    this.introLabel = introLabel;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.nameEdit = nameEdit;
    this.nameLabel = nameLabel;
    this.profileHint = profileHint;
    this.saveView = saveView;
    this.scrollView = scrollView;
    this.stateLayout = stateLayout;
    this.storySettingGroup = storySettingGroup;
    this.styleArea = styleArea;
    this.styleDesc = styleDesc;
    this.styleLabel = styleLabel;
    this.styleView = styleView;
    this.titleView = titleView;
  }

  /**
   * The covariant StateLayout return type lets callers use StateLayout methods on the root without
   * casting.
   */
  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is left unattached and gets no layout params from a parent, so
    // layout_ attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so here it only supplies layout params for
    // the root. Attaching happens below through addView.
    View root = inflater.inflate(R.layout.ai_edit_profile, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // root is added before bind runs, so if bind throws, the root stays inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and returns a binding only when all are found. rootView
   * must be the StateLayout root of this layout; a root of another type passes the lookups and
   * then fails at the cast with ClassCastException.
   */
  @NonNull
  public static AiEditProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // id is reassigned before each lookup, so a break always carries the id just tried. For
    // example, if appeal_area is present but appeal_desc is not, the second check breaks with id
    // equal to R.id.appeal_desc.
    missingId: {
      id = R.id.appeal_area;
      // findChildViewById searches the views below rootView but never rootView itself. It returns
      // null when nothing matches or when rootView is not a ViewGroup.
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

      id = R.id.constraint_intro_label;
      ConstraintLayout constraintIntroLabel = ViewBindings.findChildViewById(rootView, id);
      if (constraintIntroLabel == null) {
        break missingId;
      }

      id = R.id.constraint_name_label;
      ConstraintLayout constraintNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (constraintNameLabel == null) {
        break missingId;
      }

      id = R.id.intro_edit;
      InputExpandEditView introEdit = ViewBindings.findChildViewById(rootView, id);
      if (introEdit == null) {
        break missingId;
      }

      id = R.id.intro_label;
      TextView introLabel = ViewBindings.findChildViewById(rootView, id);
      if (introLabel == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.name_edit;
      InputNumEdit nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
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

      // The root is cast instead of looked up, because findChildViewById never returns rootView.
      // The constructor then receives the same object twice, once as rootView and once as
      // stateLayout.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.story_setting_group;
      Group storySettingGroup = ViewBindings.findChildViewById(rootView, id);
      if (storySettingGroup == null) {
        break missingId;
      }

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

      // Reached only after every lookup above returned a non-null view.
      return new AiEditProfileBinding((StateLayout) rootView, appealArea, appealDesc, appealGroup,
          appealLabel, chapterArea, chapterDesc, chapterLabel, chapterView, closeView,
          constraintIntroLabel, constraintNameLabel, introEdit, introLabel, lin1, lin2, nameEdit,
          nameLabel, profileHint, saveView, scrollView, stateLayout, storySettingGroup, styleArea,
          styleDesc, styleLabel, styleView, titleView);
    }
    // getResourceName turns the int id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a missing view surface at bind time rather than later, when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
