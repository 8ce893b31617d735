/*
 * Turns the role fragment's layout into one object that holds typed references to 95 of its child
 * views plus its ConstraintLayout root. Both inflate overloads end in bind. bind looks up each
 * child by resource id in a fixed order and, only when every lookup succeeds, passes all of them
 * in position to the private constructor. A single missing view ends the whole bind with a
 * NullPointerException naming that view's id, so no instance ever exists with some views unset.
 * Every field is final and is set once, so fresh views need a fresh inflate or bind.
 */
package com.allarel.dawn.aigc.scene.role.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.CustomEdit;
import com.allarel.dawn.aigc.base.widget.CustomKeyBordNestScrollView;
import com.allarel.dawn.aigc.base.widget.InputNumEdit;
import com.allarel.dawn.aigc.scene.role.R;
import com.allarel.dawn.aigc.scene.role.view.GoodsGridLayout;
import com.allarel.dawn.aigc.base.recyclerview.TagFlowLayout.NestedRecyclerView;
import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A view binding class for the layout file one_fragment_role.xml.
 */
public final class OneFragmentRoleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, after the
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here down holds the view that bind found under the matching id. Its
   * declared type must agree with the view class the layout uses for that id, because bind assigns
   * each lookup result straight into a local of this type.
   */
  @NonNull
  public final NestedRecyclerView addFlowLayout;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView changeRolePicture;

  @NonNull
  public final ImageView characterClear;

  /**
   * Declared as plain View, so any view class under click_flow_layout satisfies bind. Code that
   * needs a subclass API must cast at the call site.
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
  public final ConstraintLayout constraintLayoutHeader;

  @NonNull
  public final ConstraintLayout constraintOriginalCreation;

  @NonNull
  public final ConstraintLayout constraintPay;

  @NonNull
  public final ConstraintLayout constraintPayContent;

  @NonNull
  public final ConstraintLayout constraintPermissions;

  /**
   * Typed as this module's GoodsGridLayout. If the layout puts another class under
   * custom_selectable_view, bind fails with a ClassCastException instead of the missing-id
   * exception.
   */
  @NonNull
  public final GoodsGridLayout customSelectableView;

  @NonNull
  public final CustomEdit etAge;

  /**
   * Unlike the other four edit fields, which are CustomEdit, this one is an InputNumEdit. Changing
   * the view class under et_secret in the layout means changing this type, the constructor
   * parameter and the local in bind together.
   */
  @NonNull
  public final InputNumEdit etSecret;

  @NonNull
  public final CustomEdit etTaCharacter;

  @NonNull
  public final CustomEdit etTaName;

  @NonNull
  public final CustomEdit etTaPersonalityName;

  @NonNull
  public final FlexboxLayout fle;

  @NonNull
  public final FrameLayout fraLable;

  @NonNull
  public final LinearLayout genderLin;

  @NonNull
  public final TextView genderNotEditable;

  @NonNull
  public final TextView genderText2;

  /**
   * A Guideline is a View subclass from ConstraintLayout, so bind finds and checks it the same way
   * as the visible widgets.
   */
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

  @NonNull
  public final RoundedImageView imageviewPic;

  @NonNull
  public final ImageView imageviewRoundPic;

  /**
   * AppCompatCheckBox is a CompoundButton. Its checked state and change listener come from that
   * class, whatever the field name suggests.
   */
  @NonNull
  public final AppCompatCheckBox inspireSwitch;

  @NonNull
  public final ImageView ivBack;

  /**
   * This is also an AppCompatCheckBox rather than an ImageView, despite the iv prefix that the
   * ImageView fields around it share.
   */
  @NonNull
  public final AppCompatCheckBox ivChoosePay;

  @NonNull
  public final ImageView ivExplainPay;

  @NonNull
  public final ImageView ivExplainPricing;

  @NonNull
  public final RelativeLayout lin;

  @NonNull
  public final LinearLayout linAddLabel;

  @NonNull
  public final LinearLayout linCreate;

  @NonNull
  public final LinearLayout linMore;

  @NonNull
  public final LinearLayout linSite;

  @NonNull
  public final TextView nameNotEditable;

  @NonNull
  public final TextView oneClickGeneration;

  @NonNull
  public final RelativeLayout reTitle;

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
   * Typed as the base module's CustomKeyBordNestScrollView. It is found under rootView like every
   * other field; it is not the root itself.
   */
  @NonNull
  public final CustomKeyBordNestScrollView scrollView;

  @NonNull
  public final ConstraintLayout taConstraint;

  @NonNull
  public final ConstraintLayout taConstraint3;

  @NonNull
  public final ConstraintLayout taConstraint4;

  @NonNull
  public final TextView teBirthday;

  @NonNull
  public final TextView teConstellation;

  @NonNull
  public final TextView tePermissions;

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
  public final TextView text5OriginalCreation;

  @NonNull
  public final TextView text5Pay;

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
  public final TextView textNext;

  @NonNull
  public final TextView textviewOriginalCreation;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvBirthdayMax;

  @NonNull
  public final TextView tvBoy;

  @NonNull
  public final TextView tvCombined;

  @NonNull
  public final TextView tvCropEdit;

  @NonNull
  public final TextView tvFamale;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNotEditablePay;

  @NonNull
  public final TextView tvNotEditablePayPricing;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPermissions;

  @NonNull
  public final TextView tvPricing;

  @NonNull
  public final TextView tvSelectable;

  @NonNull
  public final TextView tvTaCharacterMax;

  @NonNull
  public final TextView tvTaNameMax;

  @NonNull
  public final TextView tvTaPersonalityNameMax;

  /**
   * The last field, typed as plain View like clickFlowLayout. It is also the last lookup in bind,
   * so it is only reached when the other 94 views were all found.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to build an instance. The 96 arguments are matched by
   * position alone, and many neighbours share the type TextView. Swapping two of them in the call
   * inside bind would still compile but would put each view in the other's field. The parameter
   * order must therefore match the argument list in bind. No null checks happen here, because bind
   * only calls this after every lookup returned non-null.
   */
  private OneFragmentRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedRecyclerView addFlowLayout, @NonNull LinearLayout btnLayout,
      @NonNull TextView changeRolePicture, @NonNull ImageView characterClear,
      @NonNull View clickFlowLayout, @NonNull ConstraintLayout constraint1,
      @NonNull ConstraintLayout constraint2, @NonNull ConstraintLayout constraintLabel,
      @NonNull ConstraintLayout constraintLayoutHeader,
      @NonNull ConstraintLayout constraintOriginalCreation,
      @NonNull ConstraintLayout constraintPay, @NonNull ConstraintLayout constraintPayContent,
      @NonNull ConstraintLayout constraintPermissions,
      @NonNull GoodsGridLayout customSelectableView, @NonNull CustomEdit etAge,
      @NonNull InputNumEdit etSecret, @NonNull CustomEdit etTaCharacter,
      @NonNull CustomEdit etTaName, @NonNull CustomEdit etTaPersonalityName,
      @NonNull FlexboxLayout fle, @NonNull FrameLayout fraLable, @NonNull LinearLayout genderLin,
      @NonNull TextView genderNotEditable, @NonNull TextView genderText2,
      @NonNull Guideline guideline, @NonNull ImageView imBirthday, @NonNull ImageView imLabel,
      @NonNull ImageView imPermissions, @NonNull ImageView imSecret,
      @NonNull ImageView imageviewMoreCharacter, @NonNull ImageView imageviewMorePersonalityName,
      @NonNull RoundedImageView imageviewPic, @NonNull ImageView imageviewRoundPic,
      @NonNull AppCompatCheckBox inspireSwitch, @NonNull ImageView ivBack,
      @NonNull AppCompatCheckBox ivChoosePay, @NonNull ImageView ivExplainPay,
      @NonNull ImageView ivExplainPricing, @NonNull RelativeLayout lin,
      @NonNull LinearLayout linAddLabel, @NonNull LinearLayout linCreate,
      @NonNull LinearLayout linMore, @NonNull LinearLayout linSite,
      @NonNull TextView nameNotEditable, @NonNull TextView oneClickGeneration,
      @NonNull RelativeLayout reTitle, @NonNull RelativeLayout relaAddLabel,
      @NonNull RelativeLayout replyLayout1, @NonNull RelativeLayout replyLayout2,
      @NonNull RelativeLayout replyLayoutBirthday,
      @NonNull RelativeLayout replyLayoutConstellation,
      @NonNull CustomKeyBordNestScrollView scrollView, @NonNull ConstraintLayout taConstraint,
      @NonNull ConstraintLayout taConstraint3, @NonNull ConstraintLayout taConstraint4,
      @NonNull TextView teBirthday, @NonNull TextView teConstellation,
      @NonNull TextView tePermissions, @NonNull TextView text, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text22, @NonNull TextView text3,
      @NonNull TextView text33, @NonNull TextView text4, @NonNull TextView text44,
      @NonNull TextView text444, @NonNull TextView text5,
      @NonNull TextView text5OriginalCreation, @NonNull TextView text5Pay, @NonNull TextView text6,
      @NonNull TextView text7, @NonNull TextView text99, @NonNull TextView textConstellation,
      @NonNull TextView textLabel, @NonNull TextView textLabelCount, @NonNull TextView textNext,
      @NonNull TextView textviewOriginalCreation, @NonNull TextView toolbarTitle,
      @NonNull TextView tvBirthdayMax, @NonNull TextView tvBoy, @NonNull TextView tvCombined,
      @NonNull TextView tvCropEdit, @NonNull TextView tvFamale, @NonNull TextView tvMore,
      @NonNull TextView tvNotEditablePay, @NonNull TextView tvNotEditablePayPricing,
      @NonNull TextView tvOther, @NonNull TextView tvPermissions, @NonNull TextView tvPricing,
      @NonNull TextView tvSelectable, @NonNull TextView tvTaCharacterMax,
      @NonNull TextView tvTaNameMax, @NonNull TextView tvTaPersonalityNameMax,
      @NonNull View view) {
    // Each field is final, so this assignment block is the one place each reference is set. There
    // is no later rebinding on the same instance.
    this.rootView = rootView;
    this.addFlowLayout = addFlowLayout;
    this.btnLayout = btnLayout;
    this.changeRolePicture = changeRolePicture;
    this.characterClear = characterClear;
    this.clickFlowLayout = clickFlowLayout;
    this.constraint1 = constraint1;
    this.constraint2 = constraint2;
    this.constraintLabel = constraintLabel;
    this.constraintLayoutHeader = constraintLayoutHeader;
    this.constraintOriginalCreation = constraintOriginalCreation;
    this.constraintPay = constraintPay;
    this.constraintPayContent = constraintPayContent;
    this.constraintPermissions = constraintPermissions;
    this.customSelectableView = customSelectableView;
    this.etAge = etAge;
    this.etSecret = etSecret;
    this.etTaCharacter = etTaCharacter;
    this.etTaName = etTaName;
    this.etTaPersonalityName = etTaPersonalityName;
    this.fle = fle;
    this.fraLable = fraLable;
    this.genderLin = genderLin;
    this.genderNotEditable = genderNotEditable;
    this.genderText2 = genderText2;
    this.guideline = guideline;
    this.imBirthday = imBirthday;
    this.imLabel = imLabel;
    this.imPermissions = imPermissions;
    this.imSecret = imSecret;
    this.imageviewMoreCharacter = imageviewMoreCharacter;
    this.imageviewMorePersonalityName = imageviewMorePersonalityName;
    this.imageviewPic = imageviewPic;
    this.imageviewRoundPic = imageviewRoundPic;
    this.inspireSwitch = inspireSwitch;
    this.ivBack = ivBack;
    this.ivChoosePay = ivChoosePay;
    this.ivExplainPay = ivExplainPay;
    this.ivExplainPricing = ivExplainPricing;
    this.lin = lin;
    this.linAddLabel = linAddLabel;
    this.linCreate = linCreate;
    this.linMore = linMore;
    this.linSite = linSite;
    this.nameNotEditable = nameNotEditable;
    this.oneClickGeneration = oneClickGeneration;
    this.reTitle = reTitle;
    this.relaAddLabel = relaAddLabel;
    this.replyLayout1 = replyLayout1;
    this.replyLayout2 = replyLayout2;
    this.replyLayoutBirthday = replyLayoutBirthday;
    this.replyLayoutConstellation = replyLayoutConstellation;
    // scrollView is stored like the rest. Its position in this list matters only for readability;
    // the assignment order has no effect on behaviour.
    this.scrollView = scrollView;
    this.taConstraint = taConstraint;
    this.taConstraint3 = taConstraint3;
    this.taConstraint4 = taConstraint4;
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
    this.text5OriginalCreation = text5OriginalCreation;
    this.text5Pay = text5Pay;
    this.text6 = text6;
    this.text7 = text7;
    this.text99 = text99;
    this.textConstellation = textConstellation;
    this.textLabel = textLabel;
    this.textLabelCount = textLabelCount;
    this.textNext = textNext;
    this.textviewOriginalCreation = textviewOriginalCreation;
    this.toolbarTitle = toolbarTitle;
    this.tvBirthdayMax = tvBirthdayMax;
    this.tvBoy = tvBoy;
    this.tvCombined = tvCombined;
    this.tvCropEdit = tvCropEdit;
    this.tvFamale = tvFamale;
    this.tvMore = tvMore;
    this.tvNotEditablePay = tvNotEditablePay;
    this.tvNotEditablePayPricing = tvNotEditablePayPricing;
    this.tvOther = tvOther;
    this.tvPermissions = tvPermissions;
    this.tvPricing = tvPricing;
    this.tvSelectable = tvSelectable;
    this.tvTaCharacterMax = tvTaCharacterMax;
    this.tvTaNameMax = tvTaNameMax;
    this.tvTaPersonalityNameMax = tvTaPersonalityNameMax;
    // Adding a view to the layout that should be reachable here takes five matching edits: a
    // field, a constructor parameter, an assignment, a lookup in bind and an argument in the call
    // that ends bind.
    this.view = view;
  }

  /**
   * Meets the ViewBinding contract. It returns the root in its real ConstraintLayout type, so
   * callers need no cast, and it returns the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. With a null parent, LayoutInflater has
   * nothing to build layout params for the layout's root element, so the root has none until it is
   * added to a container.
   */
  @NonNull
  public static OneFragmentRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When it is true, the inflated root is
   * added to parent, so parent must then be non-null.
   */
  @NonNull
  public static OneFragmentRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller wants attaching.
    // LayoutInflater.inflate returns the parent instead of the new view when it attaches. Passing
    // false keeps root as the layout's own top view, which bind needs for its lookups and its
    // ConstraintLayout cast, while a non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.one_fragment_role, parent, false);
    // Attaching happens here by hand and before bind runs. If bind then throws for a missing view,
    // the inflated root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and their checks live in bind, so both inflate overloads and direct callers of
    // bind get the same behaviour on a missing view.
    return bind(root);
  }

  /**
   * Public for views that were inflated elsewhere. rootView must be a ConstraintLayout whose
   * descendants include all 95 ids below. Lookups search the children of rootView, so a root that
   * is not a ViewGroup fails at the first lookup, add_flow_layout. Otherwise the cast at the end
   * fails.
   */
  @NonNull
  public static OneFragmentRoleBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it survives a break. At the throw it still holds
    // the id whose lookup returned null.
    int id;
    // Labeled block used as a jump target. Every failed check breaks out to the throw after the
    // block; the only normal way out is the return at its end.
    missingId: {
      // id is set before each lookup. The value stored last is then exactly the one that failed,
      // and that is what the exception reports.
      id = R.id.add_flow_layout;
      // findChildViewById returns null when no descendant of rootView carries the id. Its generic
      // result takes its type from this local. If the id occurs more than once under rootView,
      // only one match is bound and the others cannot be reached through this class.
      NestedRecyclerView addFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (addFlowLayout == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.change_role_picture;
      TextView changeRolePicture = ViewBindings.findChildViewById(rootView, id);
      if (changeRolePicture == null) {
        break missingId;
      }

      id = R.id.character_clear;
      ImageView characterClear = ViewBindings.findChildViewById(rootView, id);
      if (characterClear == null) {
        break missingId;
      }

      id = R.id.click_flow_layout;
      // No subclass check applies here, because the local is plain View; only absence can fail
      // this step.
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

      id = R.id.constraintLayout_header;
      ConstraintLayout constraintLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHeader == null) {
        break missingId;
      }

      id = R.id.constraint_original_creation;
      ConstraintLayout constraintOriginalCreation = ViewBindings.findChildViewById(rootView, id);
      if (constraintOriginalCreation == null) {
        break missingId;
      }

      id = R.id.constraint_pay;
      ConstraintLayout constraintPay = ViewBindings.findChildViewById(rootView, id);
      if (constraintPay == null) {
        break missingId;
      }

      id = R.id.constraint_pay_content;
      ConstraintLayout constraintPayContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintPayContent == null) {
        break missingId;
      }

      id = R.id.constraint_permissions;
      ConstraintLayout constraintPermissions = ViewBindings.findChildViewById(rootView, id);
      if (constraintPermissions == null) {
        break missingId;
      }

      id = R.id.custom_selectable_view;
      GoodsGridLayout customSelectableView = ViewBindings.findChildViewById(rootView, id);
      if (customSelectableView == null) {
        break missingId;
      }

      id = R.id.et_age;
      // Worked case: if et_age is missing from the layout, the 14 lookups above succeed, id
      // becomes R.id.et_age, this returns null and the break skips every later lookup. If view is
      // missing as well, only et_age is reported, because lookups stop at the first failure.
      CustomEdit etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.et_secret;
      InputNumEdit etSecret = ViewBindings.findChildViewById(rootView, id);
      if (etSecret == null) {
        break missingId;
      }

      id = R.id.et_ta_character;
      CustomEdit etTaCharacter = ViewBindings.findChildViewById(rootView, id);
      if (etTaCharacter == null) {
        break missingId;
      }

      id = R.id.et_ta_name;
      CustomEdit etTaName = ViewBindings.findChildViewById(rootView, id);
      if (etTaName == null) {
        break missingId;
      }

      id = R.id.et_ta_personality_name;
      CustomEdit etTaPersonalityName = ViewBindings.findChildViewById(rootView, id);
      if (etTaPersonalityName == null) {
        break missingId;
      }

      id = R.id.fle;
      // FlexboxLayout comes from the public flexbox library. The layout must use that same class
      // under fle, or this assignment throws a ClassCastException.
      FlexboxLayout fle = ViewBindings.findChildViewById(rootView, id);
      if (fle == null) {
        break missingId;
      }

      id = R.id.fra_lable;
      FrameLayout fraLable = ViewBindings.findChildViewById(rootView, id);
      if (fraLable == null) {
        break missingId;
      }

      id = R.id.gender_lin;
      LinearLayout genderLin = ViewBindings.findChildViewById(rootView, id);
      if (genderLin == null) {
        break missingId;
      }

      id = R.id.gender_not_editable;
      TextView genderNotEditable = ViewBindings.findChildViewById(rootView, id);
      if (genderNotEditable == null) {
        break missingId;
      }

      id = R.id.gender_text2;
      TextView genderText2 = ViewBindings.findChildViewById(rootView, id);
      if (genderText2 == null) {
        break missingId;
      }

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
      // RoundedImageView is an ImageView subclass from a third-party library. The field type pins
      // the layout to that exact class or a subclass of it.
      RoundedImageView imageviewPic = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPic == null) {
        break missingId;
      }

      id = R.id.imageview_round_pic;
      ImageView imageviewRoundPic = ViewBindings.findChildViewById(rootView, id);
      if (imageviewRoundPic == null) {
        break missingId;
      }

      id = R.id.inspire_switch;
      AppCompatCheckBox inspireSwitch = ViewBindings.findChildViewById(rootView, id);
      if (inspireSwitch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_choose_pay;
      AppCompatCheckBox ivChoosePay = ViewBindings.findChildViewById(rootView, id);
      if (ivChoosePay == null) {
        break missingId;
      }

      id = R.id.iv_explain_pay;
      ImageView ivExplainPay = ViewBindings.findChildViewById(rootView, id);
      if (ivExplainPay == null) {
        break missingId;
      }

      id = R.id.iv_explain_pricing;
      ImageView ivExplainPricing = ViewBindings.findChildViewById(rootView, id);
      if (ivExplainPricing == null) {
        break missingId;
      }

      id = R.id.lin;
      // Despite the lin prefix this is a RelativeLayout, while the other lin fields are
      // LinearLayout. The type here must follow the layout, not the name.
      RelativeLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin_add_label;
      LinearLayout linAddLabel = ViewBindings.findChildViewById(rootView, id);
      if (linAddLabel == null) {
        break missingId;
      }

      id = R.id.lin_create;
      LinearLayout linCreate = ViewBindings.findChildViewById(rootView, id);
      if (linCreate == null) {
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

      id = R.id.name_not_editable;
      TextView nameNotEditable = ViewBindings.findChildViewById(rootView, id);
      if (nameNotEditable == null) {
        break missingId;
      }

      id = R.id.one_click_generation;
      TextView oneClickGeneration = ViewBindings.findChildViewById(rootView, id);
      if (oneClickGeneration == null) {
        break missingId;
      }

      id = R.id.re_title;
      RelativeLayout reTitle = ViewBindings.findChildViewById(rootView, id);
      if (reTitle == null) {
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

      id = R.id.ta_constraint3;
      ConstraintLayout taConstraint3 = ViewBindings.findChildViewById(rootView, id);
      if (taConstraint3 == null) {
        break missingId;
      }

      id = R.id.ta_constraint4;
      ConstraintLayout taConstraint4 = ViewBindings.findChildViewById(rootView, id);
      if (taConstraint4 == null) {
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
      // Ids such as text, text1 and text444 are looked up like any other. Their order in this
      // list, not their names, decides which one is reported when several are missing.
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

      id = R.id.text5_original_creation;
      TextView text5OriginalCreation = ViewBindings.findChildViewById(rootView, id);
      if (text5OriginalCreation == null) {
        break missingId;
      }

      id = R.id.text5_pay;
      TextView text5Pay = ViewBindings.findChildViewById(rootView, id);
      if (text5Pay == null) {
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

      id = R.id.text_next;
      TextView textNext = ViewBindings.findChildViewById(rootView, id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.textview_original_creation;
      TextView textviewOriginalCreation = ViewBindings.findChildViewById(rootView, id);
      if (textviewOriginalCreation == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_birthday_max;
      TextView tvBirthdayMax = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayMax == null) {
        break missingId;
      }

      id = R.id.tv_boy;
      TextView tvBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvBoy == null) {
        break missingId;
      }

      id = R.id.tv_combined;
      TextView tvCombined = ViewBindings.findChildViewById(rootView, id);
      if (tvCombined == null) {
        break missingId;
      }

      id = R.id.tv_crop_edit;
      TextView tvCropEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvCropEdit == null) {
        break missingId;
      }

      id = R.id.tv_famale;
      TextView tvFamale = ViewBindings.findChildViewById(rootView, id);
      if (tvFamale == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_not_editable_pay;
      TextView tvNotEditablePay = ViewBindings.findChildViewById(rootView, id);
      if (tvNotEditablePay == null) {
        break missingId;
      }

      id = R.id.tv_not_editable_pay_pricing;
      TextView tvNotEditablePayPricing = ViewBindings.findChildViewById(rootView, id);
      if (tvNotEditablePayPricing == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_permissions;
      TextView tvPermissions = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissions == null) {
        break missingId;
      }

      id = R.id.tv_pricing;
      TextView tvPricing = ViewBindings.findChildViewById(rootView, id);
      if (tvPricing == null) {
        break missingId;
      }

      id = R.id.tv_selectable;
      TextView tvSelectable = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectable == null) {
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

      id = R.id.tv_ta_personality_name_max;
      TextView tvTaPersonalityNameMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTaPersonalityNameMax == null) {
        break missingId;
      }

      id = R.id.view;
      // The last lookup. When it passes, all 95 references are non-null, which is what the
      // constructor relies on.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast is the one check on rootView's own
      // class: a ViewGroup that is not a ConstraintLayout throws a ClassCastException here, after
      // all lookups have already run.
      return new OneFragmentRoleBinding((ConstraintLayout) rootView, addFlowLayout, btnLayout,
          changeRolePicture, characterClear, clickFlowLayout, constraint1, constraint2,
          constraintLabel, constraintLayoutHeader, constraintOriginalCreation, constraintPay,
          constraintPayContent, constraintPermissions, customSelectableView, etAge, etSecret,
          etTaCharacter, etTaName, etTaPersonalityName, fle, fraLable, genderLin,
          genderNotEditable, genderText2, guideline, imBirthday, imLabel, imPermissions, imSecret,
          imageviewMoreCharacter, imageviewMorePersonalityName, imageviewPic, imageviewRoundPic,
          inspireSwitch, ivBack, ivChoosePay, ivExplainPay, ivExplainPricing, lin, linAddLabel,
          linCreate, linMore, linSite, nameNotEditable, oneClickGeneration, reTitle, relaAddLabel,
          replyLayout1, replyLayout2, replyLayoutBirthday, replyLayoutConstellation, scrollView,
          taConstraint, taConstraint3, taConstraint4, teBirthday, teConstellation, tePermissions,
          text, text1, text2, text22, text3, text33, text4, text44, text444, text5,
          text5OriginalCreation, text5Pay, text6, text7, text99, textConstellation, textLabel,
          textLabelCount, textNext, textviewOriginalCreation, toolbarTitle, tvBirthdayMax, tvBoy,
          tvCombined, tvCropEdit, tvFamale, tvMore, tvNotEditablePay, tvNotEditablePayPricing,
          tvOther, tvPermissions, tvPricing, tvSelectable, tvTaCharacterMax, tvTaNameMax,
          tvTaPersonalityNameMax, view);
    }
    // Reached only through a break from the block above. getResourceName gives the
    // package:type/entry form, so the et_age case yields a name ending in id/et_age. The local
    // shares its name with the label, which Java allows because labels live in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and its callers declare nothing. The failure
    // surfaces at binding time, before any code can touch a field that would have been null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
