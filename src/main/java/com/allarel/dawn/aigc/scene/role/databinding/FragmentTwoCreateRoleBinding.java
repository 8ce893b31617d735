/*
 * Binds the views of the fragment_two_create_role layout to typed final fields, so callers reach
 * them without repeated lookups. The inflate methods inflate that layout and pass its root to
 * bind, and bind can also be called directly on a view already inflated from it. bind looks up
 * each required child by ID in a fixed order and throws on the first one it cannot find, so a
 * returned binding never holds a null field. The layout's top element must be a FrameLayout,
 * because bind casts the root to that type.
 */
package com.allarel.dawn.aigc.scene.role.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.allarel.dawn.aigc.scene.role.R;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances cannot change after construction: all 17 child fields are public and final and are set
 * once by the private constructor, which only bind calls.
 */
public final class FragmentTwoCreateRoleBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, the ViewBinding contract method, while the child
   * views are exposed directly as public fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final ImageView igChange;

  @NonNull
  public final RoundedImageView imageviewPic;

  @NonNull
  public final ConstraintLayout linLeft;

  @NonNull
  public final ConstraintLayout linNoImageRight;

  @NonNull
  public final ConstraintLayout linRight;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text1NoImage;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textviewImage;

  @NonNull
  public final TextView textviewNoImage;

  @NonNull
  public final TextView tvChangeBatch;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only stores references. Every lookup and null check has already passed in bind before this
   * runs, so no argument arrives null.
   */
  private FragmentTwoCreateRoleBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull ConstraintLayout constraintBottom,
      @NonNull Guideline guidelineVertical, @NonNull ImageView igChange,
      @NonNull RoundedImageView imageviewPic, @NonNull ConstraintLayout linLeft,
      @NonNull ConstraintLayout linNoImageRight, @NonNull ConstraintLayout linRight,
      @NonNull TabLayout tabLayout, @NonNull TextView text, @NonNull TextView text1,
      @NonNull TextView text1NoImage, @NonNull TextView text2, @NonNull TextView textviewImage,
      @NonNull TextView textviewNoImage, @NonNull TextView tvChangeBatch,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.constraintBottom = constraintBottom;
    this.guidelineVertical = guidelineVertical;
    this.igChange = igChange;
    this.imageviewPic = imageviewPic;
    this.linLeft = linLeft;
    this.linNoImageRight = linNoImageRight;
    this.linRight = linRight;
    this.tabLayout = tabLayout;
    this.text = text;
    this.text1 = text1;
    this.text1NoImage = text1NoImage;
    this.text2 = text2;
    this.textviewImage = textviewImage;
    this.textviewNoImage = textviewNoImage;
    this.tvChangeBatch = tvChangeBatch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no LayoutParams from a parent and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentTwoCreateRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it still supplies LayoutParams to the inflated root even though the
   * inflater call below never attaches it.
   */
  @NonNull
  public static FragmentTwoCreateRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed because with true the inflater returns parent rather than the
    // layout's own root, and bind needs that root. Attaching is done by hand on the next lines
    // instead.
    View root = inflater.inflate(R.layout.fragment_two_create_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only on one produced by inflate.
   * ViewBindings.findChildViewById searches the root's descendants rather than matching the root
   * itself.
   */
  @NonNull
  public static FragmentTwoCreateRoleBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id holding the missing view's ID.
    int id;
    // Lookups run in field order, and only the first missing view is reported. For example, with
    // both tabLayout and viewPager absent, the block exits at R.id.tabLayout and the message names
    // only that ID.
    missingId: {
      id = R.id.constraint;
      // The generic return is cast to the declared type at this assignment, so a view with this ID
      // but of another class fails with ClassCastException, not a null.
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.constraint_bottom;
      ConstraintLayout constraintBottom = ViewBindings.findChildViewById(rootView, id);
      if (constraintBottom == null) {
        break missingId;
      }

      id = R.id.guidelineVertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.ig_change;
      ImageView igChange = ViewBindings.findChildViewById(rootView, id);
      if (igChange == null) {
        break missingId;
      }

      id = R.id.imageview_pic;
      RoundedImageView imageviewPic = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPic == null) {
        break missingId;
      }

      id = R.id.lin_left;
      ConstraintLayout linLeft = ViewBindings.findChildViewById(rootView, id);
      if (linLeft == null) {
        break missingId;
      }

      id = R.id.lin_no_image_right;
      ConstraintLayout linNoImageRight = ViewBindings.findChildViewById(rootView, id);
      if (linNoImageRight == null) {
        break missingId;
      }

      id = R.id.lin_right;
      ConstraintLayout linRight = ViewBindings.findChildViewById(rootView, id);
      if (linRight == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.text1_no_image;
      TextView text1NoImage = ViewBindings.findChildViewById(rootView, id);
      if (text1NoImage == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.textview_image;
      TextView textviewImage = ViewBindings.findChildViewById(rootView, id);
      if (textviewImage == null) {
        break missingId;
      }

      id = R.id.textview_no_image;
      TextView textviewNoImage = ViewBindings.findChildViewById(rootView, id);
      if (textviewNoImage == null) {
        break missingId;
      }

      id = R.id.tv_change_batch;
      TextView tvChangeBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBatch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeeded. The cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new FragmentTwoCreateRoleBinding((FrameLayout) rootView, constraint, constraintBottom,
          guidelineVertical, igChange, imageviewPic, linLeft, linNoImageRight, linRight, tabLayout,
          text, text1, text1NoImage, text2, textviewImage, textviewNoImage, tvChangeBatch,
          viewPager);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message shows a readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
