/*
 * Binds the fragment_adventure_main layout to typed references for its twenty-five named
 * descendant views plus its ConstraintLayout root. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each id in turn and creates the holder only when every lookup
 * succeeds. If a view is absent, bind stops at the first missing id and throws a
 * NullPointerException carrying that id's resource name. Callers read the public final fields and
 * show the tree through getRoot.
 */
package com.allarel.dawn.aigc.scene.adventure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.CustomKeyBordNestScrollView;
import com.allarel.dawn.aigc.base.widget.InputExpandEditView;
import com.allarel.dawn.aigc.base.widget.InputNumEdit;
import com.allarel.dawn.aigc.picselect.lib.widget.RoundCornerConstraintLayout;
import com.allarel.dawn.aigc.scene.adventure.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * Every field is final and set once in the private constructor, so an instance always describes
 * one fully resolved view tree and never changes which views it points to.
 */
public final class FragmentAdventureMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * because bind casts the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPic;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ImageView img;

  /**
   * Bound to id input_content; layout ids written in snake_case appear here as camelCase fields,
   * as with input_desc, input_title, pic_title, ps_iv_delete, tab_first and tab_second.
   */
  @NonNull
  public final InputExpandEditView inputContent;

  @NonNull
  public final InputNumEdit inputDesc;

  @NonNull
  public final InputNumEdit inputTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final RoundCornerConstraintLayout picSelected;

  @NonNull
  public final TextView picTipView;

  @NonNull
  public final TextView picTitle;

  @NonNull
  public final ImageView preStep;

  @NonNull
  public final ImageView psIvDelete;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final ConstraintLayout roleLayout;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final TextView roleRight;

  @NonNull
  public final CustomKeyBordNestScrollView scrollView;

  @NonNull
  public final TextView selectRoleTxt;

  /**
   * tabFirst and tabSecond are typed as plain View, so only View methods are available on them
   * without a further cast.
   */
  @NonNull
  public final View tabFirst;

  @NonNull
  public final View tabSecond;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private FragmentAdventureMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addPic,
      @NonNull ShapeableImageView avatar, @NonNull ConstraintLayout bottomBar,
      @NonNull ImageView img, @NonNull InputExpandEditView inputContent,
      @NonNull InputNumEdit inputDesc, @NonNull InputNumEdit inputTitle,
      @NonNull ImageView ivBack, @NonNull TextView nextStep,
      @NonNull RoundCornerConstraintLayout picSelected, @NonNull TextView picTipView,
      @NonNull TextView picTitle, @NonNull ImageView preStep, @NonNull ImageView psIvDelete,
      @NonNull TextView rightBtn, @NonNull ConstraintLayout roleLayout,
      @NonNull TextView roleName, @NonNull TextView roleRight,
      @NonNull CustomKeyBordNestScrollView scrollView, @NonNull TextView selectRoleTxt,
      @NonNull View tabFirst, @NonNull View tabSecond, @NonNull TabLayout tablayout,
      @NonNull TextView title, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.addPic = addPic;
    this.avatar = avatar;
    this.bottomBar = bottomBar;
    this.img = img;
    this.inputContent = inputContent;
    this.inputDesc = inputDesc;
    this.inputTitle = inputTitle;
    this.ivBack = ivBack;
    this.nextStep = nextStep;
    this.picSelected = picSelected;
    this.picTipView = picTipView;
    this.picTitle = picTitle;
    this.preStep = preStep;
    this.psIvDelete = psIvDelete;
    this.rightBtn = rightBtn;
    this.roleLayout = roleLayout;
    this.roleName = roleName;
    this.roleRight = roleRight;
    this.scrollView = scrollView;
    this.selectRoleTxt = selectRoleTxt;
    this.tabFirst = tabFirst;
    this.tabSecond = tabSecond;
    this.tablayout = tablayout;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdventureMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes are not resolved against any
    // container; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdventureMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater create layout params for the
    // root that match the parent, leaving the attach decision to the next step.
    View root = inflater.inflate(R.layout.fragment_adventure_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAdventureMainBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, skipping the
    // constructor; a full pass returns from inside the block. The lookups run in the order shown,
    // so only the first missing id is reported and later ones are never checked.
    missingId: {
      id = R.id.addPic;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no match exists or when rootView is not a ViewGroup.
      ImageView addPic = ViewBindings.findChildViewById(rootView, id);
      if (addPic == null) {
        break missingId;
      }

      id = R.id.avatar;
      // The found view is cast to the declared type on assignment, so a view with this id but a
      // different class throws ClassCastException instead of reaching the null check.
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.input_content;
      InputExpandEditView inputContent = ViewBindings.findChildViewById(rootView, id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.input_desc;
      InputNumEdit inputDesc = ViewBindings.findChildViewById(rootView, id);
      if (inputDesc == null) {
        break missingId;
      }

      id = R.id.input_title;
      InputNumEdit inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nextStep;
      TextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.picSelected;
      RoundCornerConstraintLayout picSelected = ViewBindings.findChildViewById(rootView, id);
      if (picSelected == null) {
        break missingId;
      }

      id = R.id.picTipView;
      TextView picTipView = ViewBindings.findChildViewById(rootView, id);
      if (picTipView == null) {
        break missingId;
      }

      id = R.id.pic_title;
      TextView picTitle = ViewBindings.findChildViewById(rootView, id);
      if (picTitle == null) {
        break missingId;
      }

      id = R.id.preStep;
      ImageView preStep = ViewBindings.findChildViewById(rootView, id);
      if (preStep == null) {
        break missingId;
      }

      id = R.id.ps_iv_delete;
      ImageView psIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (psIvDelete == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.roleLayout;
      ConstraintLayout roleLayout = ViewBindings.findChildViewById(rootView, id);
      if (roleLayout == null) {
        break missingId;
      }

      id = R.id.roleName;
      TextView roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.roleRight;
      TextView roleRight = ViewBindings.findChildViewById(rootView, id);
      if (roleRight == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomKeyBordNestScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectRoleTxt;
      TextView selectRoleTxt = ViewBindings.findChildViewById(rootView, id);
      if (selectRoleTxt == null) {
        break missingId;
      }

      id = R.id.tab_first;
      View tabFirst = ViewBindings.findChildViewById(rootView, id);
      if (tabFirst == null) {
        break missingId;
      }

      id = R.id.tab_second;
      View tabSecond = ViewBindings.findChildViewById(rootView, id);
      if (tabSecond == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all twenty-five lookups have passed.
      return new FragmentAdventureMainBinding((ConstraintLayout) rootView, addPic, avatar,
          bottomBar, img, inputContent, inputDesc, inputTitle, ivBack, nextStep, picSelected,
          picTipView, picTitle, preStep, psIvDelete, rightBtn, roleLayout, roleName, roleRight,
          scrollView, selectRoleTxt, tabFirst, tabSecond, tablayout, title, topBar);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if
    // addPic and avatar are found but bottomBar is not, id is R.id.bottomBar and the name has the
    // form package:id/bottomBar.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so a caller that catches it learns which view
    // was missing only from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
