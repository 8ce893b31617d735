/*
 * Holds direct references to sixteen views of the activity_role layout plus its ConstraintLayout
 * root, so callers reach them without repeated id lookups. Instances come only from the static
 * methods. inflate builds the view tree from the layout, optionally adds it to a parent, and
 * passes the root to bind. bind finds each required view by id and either returns a populated
 * binding or throws. Every field is final and set once in the private constructor, so a binding
 * keeps the same views for its whole life.
 */
package com.allarel.dawn.aigc.scene.role.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.allarel.dawn.aigc.scene.role.R;

public final class ActivityRoleBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it with its concrete type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final LinearLayout fraBottom;

  @NonNull
  public final LinearLayout fraGenerate;

  @NonNull
  public final LinearLayout fraGenerateTwo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linGenerate;

  @NonNull
  public final LinearLayout linPageBack;

  @NonNull
  public final LinearLayout localUpload;

  @NonNull
  public final RelativeLayout reTitle;

  @NonNull
  public final TextView teGenerate;

  @NonNull
  public final TextView textNext;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final LottieAnimationView uploadLottie;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that each instance comes from bind, after every argument has been checked against
   * null.
   */
  private ActivityRoleBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull LinearLayout fraBottom, @NonNull LinearLayout fraGenerate,
      @NonNull LinearLayout fraGenerateTwo, @NonNull ImageView ivBack,
      @NonNull LinearLayout linGenerate, @NonNull LinearLayout linPageBack,
      @NonNull LinearLayout localUpload, @NonNull RelativeLayout reTitle,
      @NonNull TextView teGenerate, @NonNull TextView textNext, @NonNull TextView toolbarTitle,
      @NonNull LottieAnimationView uploadLottie, @NonNull View view1, @NonNull View view2,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bg = bg;
    this.fraBottom = fraBottom;
    this.fraGenerate = fraGenerate;
    this.fraGenerateTwo = fraGenerateTwo;
    this.ivBack = ivBack;
    this.linGenerate = linGenerate;
    this.linPageBack = linPageBack;
    this.localUpload = localUpload;
    this.reTitle = reTitle;
    this.teGenerate = teGenerate;
    this.textNext = textNext;
    this.toolbarTitle = toolbarTitle;
    this.uploadLottie = uploadLottie;
    this.view1 = view1;
    this.view2 = view2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no container layout params and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for the
    // root from parent without adding it yet. When attachToParent is true the root is added just
    // below, so parent must then be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only once the root already sits
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRoleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each check stores its id before searching, so on a break id names the view that failed. With
    // bg and fra_bottom present but fra_generate absent, the third check breaks and fra_generate
    // is reported, even if later views are missing too.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.fra_bottom;
      LinearLayout fraBottom = ViewBindings.findChildViewById(rootView, id);
      if (fraBottom == null) {
        break missingId;
      }

      id = R.id.fra_generate;
      LinearLayout fraGenerate = ViewBindings.findChildViewById(rootView, id);
      if (fraGenerate == null) {
        break missingId;
      }

      id = R.id.fra_generate_two;
      LinearLayout fraGenerateTwo = ViewBindings.findChildViewById(rootView, id);
      if (fraGenerateTwo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lin_generate;
      LinearLayout linGenerate = ViewBindings.findChildViewById(rootView, id);
      if (linGenerate == null) {
        break missingId;
      }

      id = R.id.lin_page_back;
      LinearLayout linPageBack = ViewBindings.findChildViewById(rootView, id);
      if (linPageBack == null) {
        break missingId;
      }

      id = R.id.local_upload;
      LinearLayout localUpload = ViewBindings.findChildViewById(rootView, id);
      if (localUpload == null) {
        break missingId;
      }

      id = R.id.re_title;
      RelativeLayout reTitle = ViewBindings.findChildViewById(rootView, id);
      if (reTitle == null) {
        break missingId;
      }

      id = R.id.te_generate;
      TextView teGenerate = ViewBindings.findChildViewById(rootView, id);
      if (teGenerate == null) {
        break missingId;
      }

      id = R.id.text_next;
      TextView textNext = ViewBindings.findChildViewById(rootView, id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.upload_lottie;
      LottieAnimationView uploadLottie = ViewBindings.findChildViewById(rootView, id);
      if (uploadLottie == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityRoleBinding((ConstraintLayout) rootView, bg, fraBottom, fraGenerate,
          fraGenerateTwo, ivBack, linGenerate, linPageBack, localUpload, reTitle, teGenerate,
          textNext, toolbarTitle, uploadLottie, view1, view2, viewPager);
    }
    // Turns the numeric id into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout edit that drops a required id surfaces at bind time
    // without callers declaring a catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
