/*
 * Gives typed access to the views of the answer-list layout, whose root is a StateLayout. These
 * include an app bar, a ViewPager2 and an included header section. inflate builds the view tree
 * and hands its root to bind. bind resolves every required id in a fixed order and wraps the
 * included header in its own binding. It then returns an instance with every field set, or throws
 * naming the first id it could not find. getRoot and the stateRoot field return the same root
 * object.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.reward.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAnswerListBinding implements ViewBinding {
  /**
   * The top-level view; it is the same object as stateRoot and is typed as StateLayout, so getRoot
   * needs no cast.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back;

  /**
   * Holds the included header's own binding rather than its View, so callers reach the header's
   * children through this object.
   */
  @NonNull
  public final ItemHeaderAnswerBinding headContainer;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivWriteHeader;

  @NonNull
  public final LinearLayout linWriteHeader;

  @NonNull
  public final RelativeLayout reRespondent;

  @NonNull
  public final RelativeLayout rela;

  @NonNull
  public final StateLayout stateRoot;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvNavigationTotalCount;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvWriteHeader;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityAnswerListBinding(@NonNull StateLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView back,
      @NonNull ItemHeaderAnswerBinding headContainer, @NonNull ImageView ivMore,
      @NonNull ImageView ivWriteHeader, @NonNull LinearLayout linWriteHeader,
      @NonNull RelativeLayout reRespondent, @NonNull RelativeLayout rela,
      @NonNull StateLayout stateRoot, @NonNull TextView tvDefault,
      @NonNull TextView tvNavigationTotalCount, @NonNull TextView tvNew,
      @NonNull TextView tvWriteHeader, @NonNull View view, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.headContainer = headContainer;
    this.ivMore = ivMore;
    this.ivWriteHeader = ivWriteHeader;
    this.linWriteHeader = linWriteHeader;
    this.reRespondent = reRespondent;
    this.rela = rela;
    this.stateRoot = stateRoot;
    this.tvDefault = tvDefault;
    this.tvNavigationTotalCount = tvNavigationTotalCount;
    this.tvNew = tvNew;
    this.tvWriteHeader = tvWriteHeader;
    this.view = view;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows layout params from parent, and the
    // attaching happens in the branch below.
    View root = inflater.inflate(R.layout.activity_answer_list, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Each null result breaks out of this block with id still set to the view that was missing.
    // For example, if tv_new is absent, tv_write_header, view and viewpager are never checked and
    // the error names tv_new. Only a run with no nulls reaches the return.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.head_container;
      // Found as a plain View because the next line hands it to the header's own binding instead
      // of storing it directly.
      View headContainer = ViewBindings.findChildViewById(rootView, id);
      if (headContainer == null) {
        break missingId;
      }
      // The nested binding is created here, in the lookup sequence, and the constructor call below
      // receives it in place of the raw view.
      ItemHeaderAnswerBinding binding_headContainer = ItemHeaderAnswerBinding.bind(headContainer);

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_write_header;
      ImageView ivWriteHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivWriteHeader == null) {
        break missingId;
      }

      id = R.id.lin_write_header;
      LinearLayout linWriteHeader = ViewBindings.findChildViewById(rootView, id);
      if (linWriteHeader == null) {
        break missingId;
      }

      id = R.id.re_respondent;
      RelativeLayout reRespondent = ViewBindings.findChildViewById(rootView, id);
      if (reRespondent == null) {
        break missingId;
      }

      id = R.id.rela;
      RelativeLayout rela = ViewBindings.findChildViewById(rootView, id);
      if (rela == null) {
        break missingId;
      }

      // Not a lookup: the root itself, cast. A root of another type fails with ClassCastException
      // rather than the missing-view message.
      StateLayout stateRoot = (StateLayout) rootView;

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_navigation_total_count;
      TextView tvNavigationTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigationTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_write_header;
      TextView tvWriteHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteHeader == null) {
        break missingId;
      }

      id = R.id.view;
      // Typed as View, so any view class carrying this id satisfies the lookup.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityAnswerListBinding((StateLayout) rootView, appBarLayout, back,
          binding_headContainer, ivMore, ivWriteHeader, linWriteHeader, reRespondent, rela,
          stateRoot, tvDefault, tvNavigationTotalCount, tvNew, tvWriteHeader, view, viewpager);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
