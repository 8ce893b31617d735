/*
 * Binds the create_story layout to typed view references so callers avoid repeated lookups by id.
 * Either inflate overload inflates the layout and passes the root to bind. bind resolves sixteen
 * required children by id and hands them, with the root, to the private constructor, so a binding
 * exists only when every child was found. The instance keeps no other state, and all its fields
 * are final, so a binding stays tied to the one view tree it was built from.
 */
package com.allarel.dawn.aigc.scene.adventure.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.adventure.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing which
 * layout it came from.
 */
public final class CreateStoryBinding implements ViewBinding {
  /**
   * bind casts the inflated root to FrameLayout, so the layout's top element must be a FrameLayout
   * or a subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found beneath the root rather than being the root, because each lookup in bind searches the
   * root's children and not the root itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fra;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final LinearLayout nextStep;

  @NonNull
  public final RelativeLayout nextStepCustomize;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final ConstraintLayout reTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout rightDrawer;

  @NonNull
  public final RecyclerView rvChapterDrawer;

  @NonNull
  public final TextView textDiscountBadge;

  @NonNull
  public final TextView textNext;

  @NonNull
  public final TextView textNextCustomize;

  @NonNull
  public final TextView textNextCustomizeOld;

  @NonNull
  public final TextView toolbarTitle;

  private CreateStoryBinding(@NonNull FrameLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout fra, @NonNull ImageView ivBack, @NonNull ImageView ivList,
      @NonNull LinearLayout nextStep, @NonNull RelativeLayout nextStepCustomize,
      @NonNull LinearLayout priceLayout, @NonNull ConstraintLayout reTitle,
      @NonNull RecyclerView recycler, @NonNull LinearLayout rightDrawer,
      @NonNull RecyclerView rvChapterDrawer, @NonNull TextView textDiscountBadge,
      @NonNull TextView textNext, @NonNull TextView textNextCustomize,
      @NonNull TextView textNextCustomizeOld, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.fra = fra;
    this.ivBack = ivBack;
    this.ivList = ivList;
    this.nextStep = nextStep;
    this.nextStepCustomize = nextStepCustomize;
    this.priceLayout = priceLayout;
    this.reTitle = reTitle;
    this.recycler = recycler;
    this.rightDrawer = rightDrawer;
    this.rvChapterDrawer = rvChapterDrawer;
    this.textDiscountBadge = textDiscountBadge;
    this.textNext = textNext;
    this.textNextCustomize = textNextCustomize;
    this.textNextCustomizeOld = textNextCustomizeOld;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against a container; the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: the parent still supplies layout params for
    // the root, and attaching is done below with addView, so inflate returns the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.create_story, parent, false);
    if (attachToParent) {
      // On this path parent must be non-null, although it is declared @Nullable; it is
      // dereferenced only when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateStoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the
    // block and is reported by its resource name.
    int id;
    // id is set before each lookup so that, after a break, it still names the view that was not
    // found. For example, if drawer_layout and fra resolve but iv_back does not, the block exits
    // with id equal to R.id.iv_back and the message reports that resource. The checks run in a
    // fixed order, so only the first missing view is ever reported.
    missingId: {
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fra;
      FrameLayout fra = ViewBindings.findChildViewById(rootView, id);
      if (fra == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.nextStep;
      LinearLayout nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.nextStepCustomize;
      RelativeLayout nextStepCustomize = ViewBindings.findChildViewById(rootView, id);
      if (nextStepCustomize == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.re_title;
      ConstraintLayout reTitle = ViewBindings.findChildViewById(rootView, id);
      if (reTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.right_drawer;
      LinearLayout rightDrawer = ViewBindings.findChildViewById(rootView, id);
      if (rightDrawer == null) {
        break missingId;
      }

      id = R.id.rv_chapter_drawer;
      RecyclerView rvChapterDrawer = ViewBindings.findChildViewById(rootView, id);
      if (rvChapterDrawer == null) {
        break missingId;
      }

      id = R.id.text_discount_badge;
      TextView textDiscountBadge = ViewBindings.findChildViewById(rootView, id);
      if (textDiscountBadge == null) {
        break missingId;
      }

      id = R.id.text_next;
      TextView textNext = ViewBindings.findChildViewById(rootView, id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.text_next_customize;
      TextView textNextCustomize = ViewBindings.findChildViewById(rootView, id);
      if (textNextCustomize == null) {
        break missingId;
      }

      id = R.id.text_next_customize_old;
      TextView textNextCustomizeOld = ViewBindings.findChildViewById(rootView, id);
      if (textNextCustomizeOld == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a FrameLayout.
      return new CreateStoryBinding((FrameLayout) rootView, drawerLayout, fra, ivBack, ivList,
          nextStep, nextStepCustomize, priceLayout, reTitle, recycler, rightDrawer, rvChapterDrawer,
          textDiscountBadge, textNext, textNextCustomize, textNextCustomizeOld, toolbarTitle);
    }
    // getResourceName returns the full package:type/entry form, so the message names the missing
    // view by its XML id rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller that wants to handle it
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
