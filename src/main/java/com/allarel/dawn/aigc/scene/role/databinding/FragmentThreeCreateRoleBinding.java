/*
 * Holds typed references to the views of the fragment_three_create_role layout, so callers can
 * reach them without repeated id lookups. A caller gets an instance in one of two ways: through
 * inflate, which builds the layout from the resource and hands its root to bind, or by calling
 * bind directly on a view tree that already exists. bind looks up each required child by resource
 * id and stops with a NullPointerException naming the first id it cannot find. Otherwise it passes
 * every found view to the private constructor, which stores them in final fields. The instance
 * keeps no other state, and getRoot returns the FrameLayout at the top of the tree.
 */
package com.allarel.dawn.aigc.scene.role.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.CustomKeyBordNestScrollView;
import com.allarel.dawn.aigc.base.widget.InputNumEdit;
import com.allarel.dawn.aigc.scene.role.R;
import com.allarel.dawn.aigc.base.recyclerview.TagFlowLayout.NestedRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implementing ViewBinding lets code that handles bindings generically call getRoot without
 * knowing this concrete type. Every field is final and set once in the constructor, so a binding
 * keeps pointing at the view tree it was created from, even if that tree is later changed or
 * detached.
 */
public final class FragmentThreeCreateRoleBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it receives to FrameLayout, so this is the same
   * object that was passed to bind or produced by inflate.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as the NestedRecyclerView nested type of TagFlowLayout, so add_flow_layout must be
   * that class or a subclass. findChildViewById has a generic return, so a different class would
   * fail with ClassCastException at the assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final NestedRecyclerView addFlowLayout;

  @NonNull
  public final ImageView characterClear;

  /**
   * Typed only as View, so callers get no widget-specific methods on it, and any view class
   * declared under click_flow_layout satisfies the binding.
   */
  @NonNull
  public final View clickFlowLayout;

  @NonNull
  public final ConstraintLayout constraint1;

  @NonNull
  public final ConstraintLayout constraint2;

  @NonNull
  public final ConstraintLayout constraintLabel;

  @NonNull
  public final EditText etAge;

  /**
   * Uses the custom InputNumEdit type rather than EditText; the same cast rule as for
   * addFlowLayout applies, so et_secret in the layout must be declared as InputNumEdit or a
   * subclass.
   */
  @NonNull
  public final InputNumEdit etSecret;

  @NonNull
  public final EditText etTaCharacter;

  @NonNull
  public final EditText etTaName;

  @NonNull
  public final EditText etTaPersonalityName;

  @NonNull
  public final FrameLayout fraLable;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imBirthday;

  @NonNull
  public final ImageView imLabel;

  @NonNull
  public final ImageView imPermissions;

  @NonNull
  public final ImageView imSecret;

  @NonNull
  public final ImageView imageviewMoreCharacter;

  @NonNull
  public final ImageView imageviewMorePersonalityName;

  /**
   * A RoundedImageView from the makeramen library, whereas imageviewRoundPic below is a plain
   * ImageView. Only this field exposes the RoundedImageView API without a further cast.
   */
  @NonNull
  public final RoundedImageView imageviewPic;

  @NonNull
  public final ImageView imageviewRoundPic;

  @NonNull
  public final RelativeLayout lin;

  @NonNull
  public final LinearLayout linAddLabel;

  @NonNull
  public final LinearLayout linMore;

  @NonNull
  public final LinearLayout linSite;

  @NonNull
  public final TextView oneClickGeneration;

  @NonNull
  public final RelativeLayout relaAddLabel;

  @NonNull
  public final RelativeLayout replyLayout1;

  @NonNull
  public final RelativeLayout replyLayout2;

  @NonNull
  public final RelativeLayout replyLayoutBirthday;

  @NonNull
  public final RelativeLayout replyLayoutConstellation;

  /**
   * The custom CustomKeyBordNestScrollView type. Callers that need its own methods use this field;
   * the view is reached through the binding like any other child, not through getRoot.
   */
  @NonNull
  public final CustomKeyBordNestScrollView scrollView;

  @NonNull
  public final ConstraintLayout taConstraint;

  @NonNull
  public final ConstraintLayout taConstraint1;

  @NonNull
  public final ConstraintLayout taConstraint3;

  @NonNull
  public final TextView teBirthday;

  @NonNull
  public final TextView teConstellation;

  @NonNull
  public final TextView tePermissions;

  /**
   * text through text99 map one-to-one to the ids text, text1 … text99. The numbers come from the
   * ids as they stand, and bind relies on no ordering between them beyond the fixed lookup order.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text22;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text33;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text44;

  @NonNull
  public final TextView text444;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text99;

  @NonNull
  public final TextView textConstellation;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textLabelCount;

  @NonNull
  public final TextView tvBirthdayMax;

  @NonNull
  public final TextView tvCropEdit;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPermissions;

  @NonNull
  public final TextView tvTaCharacterMax;

  @NonNull
  public final TextView tvTaNameMax;

  @NonNull
  public final TextView tvTaPersonalityNameMax;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is non-null
   * and was found under the given root before construction. The argument order must match the call
   * at the end of bind exactly. Several parameters share a type, so swapping two of them still
   * compiles but silently binds the wrong views.
   */
  private FragmentThreeCreateRoleBinding(@NonNull FrameLayout rootView,
      @NonNull NestedRecyclerView addFlowLayout, @NonNull ImageView characterClear,
      @NonNull View clickFlowLayout, @NonNull ConstraintLayout constraint1,
      @NonNull ConstraintLayout constraint2, @NonNull ConstraintLayout constraintLabel,
      @NonNull EditText etAge, @NonNull InputNumEdit etSecret, @NonNull EditText etTaCharacter,
      @NonNull EditText etTaName, @NonNull EditText etTaPersonalityName,
      @NonNull FrameLayout fraLable, @NonNull Guideline guideline, @NonNull ImageView imBirthday,
      @NonNull ImageView imLabel, @NonNull ImageView imPermissions, @NonNull ImageView imSecret,
      @NonNull ImageView imageviewMoreCharacter,
      @NonNull ImageView imageviewMorePersonalityName, @NonNull RoundedImageView imageviewPic,
      @NonNull ImageView imageviewRoundPic, @NonNull RelativeLayout lin,
      @NonNull LinearLayout linAddLabel, @NonNull LinearLayout linMore,
      @NonNull LinearLayout linSite, @NonNull TextView oneClickGeneration,
      @NonNull RelativeLayout relaAddLabel, @NonNull RelativeLayout replyLayout1,
      @NonNull RelativeLayout replyLayout2, @NonNull RelativeLayout replyLayoutBirthday,
      @NonNull RelativeLayout replyLayoutConstellation,
      @NonNull CustomKeyBordNestScrollView scrollView, @NonNull ConstraintLayout taConstraint,
      @NonNull ConstraintLayout taConstraint1, @NonNull ConstraintLayout taConstraint3,
      @NonNull TextView teBirthday, @NonNull TextView teConstellation,
      @NonNull TextView tePermissions, @NonNull TextView text, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text22, @NonNull TextView text3,
      @NonNull TextView text33, @NonNull TextView text4, @NonNull TextView text44,
      @NonNull TextView text444, @NonNull TextView text5, @NonNull TextView text6,
      @NonNull TextView text7, @NonNull TextView text99, @NonNull TextView textConstellation,
      @NonNull TextView textLabel, @NonNull TextView textLabelCount,
      @NonNull TextView tvBirthdayMax, @NonNull TextView tvCropEdit, @NonNull TextView tvMore,
      @NonNull TextView tvPermissions, @NonNull TextView tvTaCharacterMax,
      @NonNull TextView tvTaNameMax, @NonNull TextView tvTaPersonalityNameMax) {
    // Plain assignments with no checks; the non-null guarantee rests on bind having already
    // rejected missing views.
    this.rootView = rootView;
    this.addFlowLayout = addFlowLayout;
    this.characterClear = characterClear;
    this.clickFlowLayout = clickFlowLayout;
    this.constraint1 = constraint1;
    this.constraint2 = constraint2;
    this.constraintLabel = constraintLabel;
    this.etAge = etAge;
    this.etSecret = etSecret;
    this.etTaCharacter = etTaCharacter;
    this.etTaName = etTaName;
    this.etTaPersonalityName = etTaPersonalityName;
    this.fraLable = fraLable;
    this.guideline = guideline;
    this.imBirthday = imBirthday;
    this.imLabel = imLabel;
    this.imPermissions = imPermissions;
    this.imSecret = imSecret;
    this.imageviewMoreCharacter = imageviewMoreCharacter;
    this.imageviewMorePersonalityName = imageviewMorePersonalityName;
    this.imageviewPic = imageviewPic;
    this.imageviewRoundPic = imageviewRoundPic;
    this.lin = lin;
    this.linAddLabel = linAddLabel;
    this.linMore = linMore;
    this.linSite = linSite;
    this.oneClickGeneration = oneClickGeneration;
    this.relaAddLabel = relaAddLabel;
    this.replyLayout1 = replyLayout1;
    this.replyLayout2 = replyLayout2;
    this.replyLayoutBirthday = replyLayoutBirthday;
    this.replyLayoutConstellation = replyLayoutConstellation;
    this.scrollView = scrollView;
    this.taConstraint = taConstraint;
    this.taConstraint1 = taConstraint1;
    this.taConstraint3 = taConstraint3;
    this.teBirthday = teBirthday;
    this.teConstellation = teConstellation;
    this.tePermissions = tePermissions;
    this.text = text;
    this.text1 = text1;
    this.text2 = text2;
    this.text22 = text22;
    this.text3 = text3;
    this.text33 = text33;
    this.text4 = text4;
    this.text44 = text44;
    this.text444 = text444;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text99 = text99;
    this.textConstellation = textConstellation;
    this.textLabel = textLabel;
    this.textLabelCount = textLabelCount;
    this.tvBirthdayMax = tvBirthdayMax;
    this.tvCropEdit = tvCropEdit;
    this.tvMore = tvMore;
    this.tvPermissions = tvPermissions;
    this.tvTaCharacterMax = tvTaCharacterMax;
    this.tvTaNameMax = tvTaNameMax;
    this.tvTaPersonalityNameMax = tvTaPersonalityNameMax;
  }

  /**
   * Returns the stored root with the narrower FrameLayout type, which the covariant override
   * allows; callers that only know ViewBinding still see a View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With no parent, LayoutInflater does not build
   * layout params from the root's layout_ attributes, so the returned root has none until it is
   * added to a container.
   */
  @NonNull
  public static FragmentThreeCreateRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies the layout params for the inflated root even if
   * attachToParent is false. Every path ends in bind, so a layout missing any required id fails
   * here too.
   */
  @NonNull
  public static FragmentThreeCreateRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that LayoutInflater returns the layout's own root rather than parent,
    // which it would return if it attached the view itself. bind needs that FrameLayout root, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_three_create_role, parent, false);
    // attachToParent true requires a non-null parent, since the next line calls addView on it;
    // with a null parent that call throws NullPointerException. The view is added before bind
    // runs, so it is already in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Reuses the same lookup as callers of bind, so inflated and existing trees are validated
    // identically.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or an equivalent tree that has all the ids below. It
   * must also be a FrameLayout, or the cast at the end throws ClassCastException after every
   * lookup has succeeded. Each call walks the tree once per id, so callers should keep the
   * returned binding rather than call bind again for each access.
   */
  @NonNull
  public static FragmentThreeCreateRoleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup
    // and its id is reported in the exception below.
    int id;
    // Labelled block. Any break jumps past it with id holding the failing id. The success path
    // returns from inside the block, so the two lines after it run only when a view is missing.
    missingId: {
      // id is assigned before each lookup so that on a break it holds exactly the id that was not
      // found. For example, if add_flow_layout and character_clear exist but click_flow_layout
      // does not, the break leaves id equal to R.id.click_flow_layout, and none of the later ids
      // are looked up. Reordering these steps changes which id is reported when several are
      // missing.
      id = R.id.add_flow_layout;
      // findChildViewById searches the descendants of rootView and skips rootView itself, so a
      // root that happened to carry one of these ids would not satisfy the lookup.
      NestedRecyclerView addFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (addFlowLayout == null) {
        break missingId;
      }

      id = R.id.character_clear;
      ImageView characterClear = ViewBindings.findChildViewById(rootView, id);
      if (characterClear == null) {
        break missingId;
      }

      // Typed as plain View, so this lookup succeeds for any widget class under click_flow_layout;
      // only the null check can reject it.
      id = R.id.click_flow_layout;
      View clickFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickFlowLayout == null) {
        break missingId;
      }

      id = R.id.constraint1;
      ConstraintLayout constraint1 = ViewBindings.findChildViewById(rootView, id);
      if (constraint1 == null) {
        break missingId;
      }

      id = R.id.constraint2;
      ConstraintLayout constraint2 = ViewBindings.findChildViewById(rootView, id);
      if (constraint2 == null) {
        break missingId;
      }

      id = R.id.constraint_label;
      ConstraintLayout constraintLabel = ViewBindings.findChildViewById(rootView, id);
      if (constraintLabel == null) {
        break missingId;
      }

      id = R.id.et_age;
      EditText etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.et_secret;
      InputNumEdit etSecret = ViewBindings.findChildViewById(rootView, id);
      if (etSecret == null) {
        break missingId;
      }

      id = R.id.et_ta_character;
      EditText etTaCharacter = ViewBindings.findChildViewById(rootView, id);
      if (etTaCharacter == null) {
        break missingId;
      }

      id = R.id.et_ta_name;
      EditText etTaName = ViewBindings.findChildViewById(rootView, id);
      if (etTaName == null) {
        break missingId;
      }

      id = R.id.et_ta_personality_name;
      EditText etTaPersonalityName = ViewBindings.findChildViewById(rootView, id);
      if (etTaPersonalityName == null) {
        break missingId;
      }

      id = R.id.fra_lable;
      FrameLayout fraLable = ViewBindings.findChildViewById(rootView, id);
      if (fraLable == null) {
        break missingId;
      }

      // A ConstraintLayout Guideline is a View like the others, so it is looked up and required in
      // the same way; without it, binding fails even though it only serves as a layout anchor.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.im_birthday;
      ImageView imBirthday = ViewBindings.findChildViewById(rootView, id);
      if (imBirthday == null) {
        break missingId;
      }

      id = R.id.im_label;
      ImageView imLabel = ViewBindings.findChildViewById(rootView, id);
      if (imLabel == null) {
        break missingId;
      }

      id = R.id.im_permissions;
      ImageView imPermissions = ViewBindings.findChildViewById(rootView, id);
      if (imPermissions == null) {
        break missingId;
      }

      id = R.id.im_secret;
      ImageView imSecret = ViewBindings.findChildViewById(rootView, id);
      if (imSecret == null) {
        break missingId;
      }

      id = R.id.imageview_more_character;
      ImageView imageviewMoreCharacter = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMoreCharacter == null) {
        break missingId;
      }

      id = R.id.imageview_more_personality_name;
      ImageView imageviewMorePersonalityName = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMorePersonalityName == null) {
        break missingId;
      }

      id = R.id.imageview_pic;
      RoundedImageView imageviewPic = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPic == null) {
        break missingId;
      }

      id = R.id.imageview_round_pic;
      ImageView imageviewRoundPic = ViewBindings.findChildViewById(rootView, id);
      if (imageviewRoundPic == null) {
        break missingId;
      }

      id = R.id.lin;
      RelativeLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin_add_label;
      LinearLayout linAddLabel = ViewBindings.findChildViewById(rootView, id);
      if (linAddLabel == null) {
        break missingId;
      }

      id = R.id.lin_more;
      LinearLayout linMore = ViewBindings.findChildViewById(rootView, id);
      if (linMore == null) {
        break missingId;
      }

      id = R.id.lin_site;
      LinearLayout linSite = ViewBindings.findChildViewById(rootView, id);
      if (linSite == null) {
        break missingId;
      }

      id = R.id.one_click_generation;
      TextView oneClickGeneration = ViewBindings.findChildViewById(rootView, id);
      if (oneClickGeneration == null) {
        break missingId;
      }

      id = R.id.rela_add_label;
      RelativeLayout relaAddLabel = ViewBindings.findChildViewById(rootView, id);
      if (relaAddLabel == null) {
        break missingId;
      }

      id = R.id.replyLayout1;
      RelativeLayout replyLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout1 == null) {
        break missingId;
      }

      id = R.id.replyLayout2;
      RelativeLayout replyLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout2 == null) {
        break missingId;
      }

      id = R.id.replyLayout_birthday;
      RelativeLayout replyLayoutBirthday = ViewBindings.findChildViewById(rootView, id);
      if (replyLayoutBirthday == null) {
        break missingId;
      }

      id = R.id.replyLayout_constellation;
      RelativeLayout replyLayoutConstellation = ViewBindings.findChildViewById(rootView, id);
      if (replyLayoutConstellation == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomKeyBordNestScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ta_constraint;
      ConstraintLayout taConstraint = ViewBindings.findChildViewById(rootView, id);
      if (taConstraint == null) {
        break missingId;
      }

      id = R.id.ta_constraint1;
      ConstraintLayout taConstraint1 = ViewBindings.findChildViewById(rootView, id);
      if (taConstraint1 == null) {
        break missingId;
      }

      id = R.id.ta_constraint3;
      ConstraintLayout taConstraint3 = ViewBindings.findChildViewById(rootView, id);
      if (taConstraint3 == null) {
        break missingId;
      }

      id = R.id.te_birthday;
      TextView teBirthday = ViewBindings.findChildViewById(rootView, id);
      if (teBirthday == null) {
        break missingId;
      }

      id = R.id.te_constellation;
      TextView teConstellation = ViewBindings.findChildViewById(rootView, id);
      if (teConstellation == null) {
        break missingId;
      }

      id = R.id.te_permissions;
      TextView tePermissions = ViewBindings.findChildViewById(rootView, id);
      if (tePermissions == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text22;
      TextView text22 = ViewBindings.findChildViewById(rootView, id);
      if (text22 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text33;
      TextView text33 = ViewBindings.findChildViewById(rootView, id);
      if (text33 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text44;
      TextView text44 = ViewBindings.findChildViewById(rootView, id);
      if (text44 == null) {
        break missingId;
      }

      id = R.id.text444;
      TextView text444 = ViewBindings.findChildViewById(rootView, id);
      if (text444 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text99;
      TextView text99 = ViewBindings.findChildViewById(rootView, id);
      if (text99 == null) {
        break missingId;
      }

      id = R.id.text_constellation;
      TextView textConstellation = ViewBindings.findChildViewById(rootView, id);
      if (textConstellation == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.text_label_count;
      TextView textLabelCount = ViewBindings.findChildViewById(rootView, id);
      if (textLabelCount == null) {
        break missingId;
      }

      id = R.id.tv_birthday_max;
      TextView tvBirthdayMax = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayMax == null) {
        break missingId;
      }

      id = R.id.tv_crop_edit;
      TextView tvCropEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvCropEdit == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_permissions;
      TextView tvPermissions = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissions == null) {
        break missingId;
      }

      id = R.id.tv_ta_character_max;
      TextView tvTaCharacterMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTaCharacterMax == null) {
        break missingId;
      }

      id = R.id.tv_ta_name_max;
      TextView tvTaNameMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTaNameMax == null) {
        break missingId;
      }

      // Last required lookup. Passing it means all sixty-one child views were found, and
      // construction can proceed.
      id = R.id.tv_ta_personality_name_max;
      TextView tvTaPersonalityNameMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTaPersonalityNameMax == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only here, after all lookups. A root of another type
      // therefore costs the full lookup before throwing ClassCastException rather than the
      // missing-view exception.
      return new FragmentThreeCreateRoleBinding((FrameLayout) rootView, addFlowLayout,
          characterClear, clickFlowLayout, constraint1, constraint2, constraintLabel, etAge,
          etSecret, etTaCharacter, etTaName, etTaPersonalityName, fraLable, guideline, imBirthday,
          imLabel, imPermissions, imSecret, imageviewMoreCharacter, imageviewMorePersonalityName,
          imageviewPic, imageviewRoundPic, lin, linAddLabel, linMore, linSite, oneClickGeneration,
          relaAddLabel, replyLayout1, replyLayout2, replyLayoutBirthday, replyLayoutConstellation,
          scrollView, taConstraint, taConstraint1, taConstraint3, teBirthday, teConstellation,
          tePermissions, text, text1, text2, text22, text3, text33, text4, text44, text444, text5,
          text6, text7, text99, textConstellation, textLabel, textLabelCount, tvBirthdayMax,
          tvCropEdit, tvMore, tvPermissions, tvTaCharacterMax, tvTaNameMax, tvTaPersonalityNameMax);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name so the message is readable. It throws Resources.NotFoundException if
    // the id is unknown to the root's resources, which would replace the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though the cause is a layout mismatch, so callers that
    // want to handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
