/*
 * Binds the layout_profile_bottom layout, whose top-level view is a SmartRefreshLayout. The layout
 * holds two RecyclerViews, a StateLayout, a HeaderScrollView, a MyClassFooter, six dividers and
 * several text, image and container views. Either inflate overload builds the tree and passes it
 * to bind. bind looks up each child by ID in a fixed order and throws on the first one it cannot
 * find. Callers then reach the views through the public final fields, and getRoot returns the
 * refresh layout as the view to attach or return from a fragment.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.utils.MyClassFooter;
import com.allarel.dawn.aigc.base.utils.ceiling.HeaderScrollView;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.scene.square.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every public field is non-null once an instance exists, because bind returns only after each
 * required view has been found.
 */
public final class LayoutProfileBottomBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final FrameLayout bottomExtraSpace;

  @NonNull
  public final ConstraintLayout clDaily;

  @NonNull
  public final MyClassFooter classFooter;

  @NonNull
  public final TextView dailyLabel;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final HeaderScrollView hsScroll;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final RelativeLayout lineStoryNull;

  @NonNull
  public final RelativeLayout rlCustomStory;

  @NonNull
  public final RelativeLayout rlDaily;

  @NonNull
  public final RelativeLayout rlDecoration;

  @NonNull
  public final RecyclerView rvDaily;

  @NonNull
  public final RecyclerView rvStory;

  @NonNull
  public final StateLayout slALL;

  /**
   * Refers to the same object as rootView, obtained by casting the root rather than by an ID
   * lookup, so both names reach the refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout smartResfreshLayout;

  @NonNull
  public final ImageView sqDailyDecoration;

  @NonNull
  public final TextView teCreate1;

  @NonNull
  public final TextView teCreate2;

  @NonNull
  public final TextView teCreateStory;

  @NonNull
  public final TextView teCustomStory;

  @NonNull
  public final TextView teDaily;

  @NonNull
  public final TextView teStory;

  @NonNull
  public final TextView teTimeLimited;

  /**
   * Private, so instances come only from bind, which passes the found views in the same order as
   * the parameters.
   */
  private LayoutProfileBottomBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull FrameLayout bottomExtraSpace, @NonNull ConstraintLayout clDaily,
      @NonNull MyClassFooter classFooter, @NonNull TextView dailyLabel, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider5, @NonNull View divider6, @NonNull HeaderScrollView hsScroll,
      @NonNull ImageView ivDecoration, @NonNull RelativeLayout lineStoryNull,
      @NonNull RelativeLayout rlCustomStory, @NonNull RelativeLayout rlDaily,
      @NonNull RelativeLayout rlDecoration, @NonNull RecyclerView rvDaily,
      @NonNull RecyclerView rvStory, @NonNull StateLayout slALL,
      @NonNull SmartRefreshLayout smartResfreshLayout, @NonNull ImageView sqDailyDecoration,
      @NonNull TextView teCreate1, @NonNull TextView teCreate2, @NonNull TextView teCreateStory,
      @NonNull TextView teCustomStory, @NonNull TextView teDaily, @NonNull TextView teStory,
      @NonNull TextView teTimeLimited) {
    this.rootView = rootView;
    this.bottomExtraSpace = bottomExtraSpace;
    this.clDaily = clDaily;
    this.classFooter = classFooter;
    this.dailyLabel = dailyLabel;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.hsScroll = hsScroll;
    this.ivDecoration = ivDecoration;
    this.lineStoryNull = lineStoryNull;
    this.rlCustomStory = rlCustomStory;
    this.rlDaily = rlDaily;
    this.rlDecoration = rlDecoration;
    this.rvDaily = rvDaily;
    this.rvStory = rvStory;
    this.slALL = slALL;
    this.smartResfreshLayout = smartResfreshLayout;
    this.sqDailyDecoration = sqDailyDecoration;
    this.teCreate1 = teCreate1;
    this.teCreate2 = teCreate2;
    this.teCreateStory = teCreateStory;
    this.teCustomStory = teCustomStory;
    this.teDaily = teDaily;
    this.teStory = teStory;
    this.teTimeLimited = teTimeLimited;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params and the caller is
    // responsible for adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflation never attaches the view; parent, when
    // non-null, only shapes layout params. The separate addView below means attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_profile_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves the failing ID behind.
    // Order matters for the message: if both rvDaily and teStory are missing, the lookup stops at
    // rvDaily, and only that ID is reported.
    missingId: {
      id = R.id.bottomExtraSpace;
      // findChildViewById searches the root's children and their descendants, so a matching ID
      // anywhere below the root counts, but the root itself never does.
      FrameLayout bottomExtraSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomExtraSpace == null) {
        break missingId;
      }

      id = R.id.clDaily;
      ConstraintLayout clDaily = ViewBindings.findChildViewById(rootView, id);
      if (clDaily == null) {
        break missingId;
      }

      id = R.id.class_footer;
      // The lookup's generic result is cast to MyClassFooter on assignment, so a view with this ID
      // of another type throws ClassCastException instead of reaching the break.
      MyClassFooter classFooter = ViewBindings.findChildViewById(rootView, id);
      if (classFooter == null) {
        break missingId;
      }

      id = R.id.daily_label;
      TextView dailyLabel = ViewBindings.findChildViewById(rootView, id);
      if (dailyLabel == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.hsScroll;
      // HeaderScrollView and StateLayout come from the project's base package; as with the footer,
      // a view of another class under these IDs fails on assignment.
      HeaderScrollView hsScroll = ViewBindings.findChildViewById(rootView, id);
      if (hsScroll == null) {
        break missingId;
      }

      id = R.id.ivDecoration;
      ImageView ivDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.lineStoryNull;
      RelativeLayout lineStoryNull = ViewBindings.findChildViewById(rootView, id);
      if (lineStoryNull == null) {
        break missingId;
      }

      id = R.id.rlCustomStory;
      RelativeLayout rlCustomStory = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomStory == null) {
        break missingId;
      }

      id = R.id.rlDaily;
      RelativeLayout rlDaily = ViewBindings.findChildViewById(rootView, id);
      if (rlDaily == null) {
        break missingId;
      }

      id = R.id.rlDecoration;
      RelativeLayout rlDecoration = ViewBindings.findChildViewById(rootView, id);
      if (rlDecoration == null) {
        break missingId;
      }

      id = R.id.rvDaily;
      RecyclerView rvDaily = ViewBindings.findChildViewById(rootView, id);
      if (rvDaily == null) {
        break missingId;
      }

      id = R.id.rvStory;
      RecyclerView rvStory = ViewBindings.findChildViewById(rootView, id);
      if (rvStory == null) {
        break missingId;
      }

      id = R.id.slALL;
      StateLayout slALL = ViewBindings.findChildViewById(rootView, id);
      if (slALL == null) {
        break missingId;
      }

      // A cast placed among the lookups with no change to id, so it can never trigger the break.
      // If the root is not a SmartRefreshLayout, ClassCastException is thrown here, before
      // sq_daily_decoration and the later text views are checked.
      SmartRefreshLayout smartResfreshLayout = (SmartRefreshLayout) rootView;

      // IDs are referenced exactly as declared in the layout, mixing camel case and underscores; a
      // renamed ID in the layout must be renamed here too.
      id = R.id.sq_daily_decoration;
      ImageView sqDailyDecoration = ViewBindings.findChildViewById(rootView, id);
      if (sqDailyDecoration == null) {
        break missingId;
      }

      id = R.id.teCreate1;
      TextView teCreate1 = ViewBindings.findChildViewById(rootView, id);
      if (teCreate1 == null) {
        break missingId;
      }

      id = R.id.teCreate2;
      TextView teCreate2 = ViewBindings.findChildViewById(rootView, id);
      if (teCreate2 == null) {
        break missingId;
      }

      id = R.id.teCreateStory;
      TextView teCreateStory = ViewBindings.findChildViewById(rootView, id);
      if (teCreateStory == null) {
        break missingId;
      }

      id = R.id.teCustomStory;
      TextView teCustomStory = ViewBindings.findChildViewById(rootView, id);
      if (teCustomStory == null) {
        break missingId;
      }

      id = R.id.teDaily;
      TextView teDaily = ViewBindings.findChildViewById(rootView, id);
      if (teDaily == null) {
        break missingId;
      }

      id = R.id.teStory;
      TextView teStory = ViewBindings.findChildViewById(rootView, id);
      if (teStory == null) {
        break missingId;
      }

      id = R.id.teTimeLimited;
      TextView teTimeLimited = ViewBindings.findChildViewById(rootView, id);
      if (teTimeLimited == null) {
        break missingId;
      }

      // The second cast of rootView succeeds whenever the first did, since both target
      // SmartRefreshLayout; rootView and smartResfreshLayout receive the same object.
      return new LayoutProfileBottomBinding((SmartRefreshLayout) rootView, bottomExtraSpace,
          clDaily, classFooter, dailyLabel, divider1, divider2, divider3, divider4, divider5,
          divider6, hsScroll, ivDecoration, lineStoryNull, rlCustomStory, rlDaily, rlDecoration,
          rvDaily, rvStory, slALL, smartResfreshLayout, sqDailyDecoration, teCreate1, teCreate2,
          teCreateStory, teCustomStory, teDaily, teStory, teTimeLimited);
    }
    // Reached only by a break. getResourceName converts the ID left in id into its resource name,
    // and the message names that view in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
