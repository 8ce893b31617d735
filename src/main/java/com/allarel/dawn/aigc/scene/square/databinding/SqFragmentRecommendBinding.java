/*
 * Holds typed references to the views of the sq_fragment_recommend layout. That layout has a
 * StateLayout root that contains a SmartRefreshLayout with a header, a footer and a ViewPager2. An
 * instance comes from inflate, which inflates the layout and hands its root to bind, or from
 * calling bind directly on a root that is already inflated. bind resolves every child by id once,
 * so the fields stay fixed for the life of the binding. A missing child, or a root of another
 * type, stops construction rather than leaving a null field.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.allarel.dawn.aigc.base.utils.MyClassFooter;
import com.allarel.dawn.aigc.base.utils.MyClassicsBlackHeader;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.scene.square.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SqFragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final MyClassFooter footerView;

  @NonNull
  public final MyClassicsBlackHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshView;

  /**
   * Refers to the same object as the root; bind takes it from the cast root rather than from a
   * lookup.
   */
  @NonNull
  public final StateLayout stateView;

  @NonNull
  public final ViewPager2 viewPager;

  private SqFragmentRecommendBinding(@NonNull StateLayout rootView,
      @NonNull MyClassFooter footerView, @NonNull MyClassicsBlackHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshView, @NonNull StateLayout stateView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.refreshHeader = refreshHeader;
    this.refreshView = refreshView;
    this.stateView = stateView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that parent only supplies layout params; when attachToParent is true
    // the root is added below, and parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.sq_fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqFragmentRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.footer_view;
      MyClassFooter footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      MyClassicsBlackHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root itself supplies
      // stateView; this cast throws ClassCastException if the root is not a StateLayout.
      StateLayout stateView = (StateLayout) rootView;

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new SqFragmentRecommendBinding((StateLayout) rootView, footerView, refreshHeader,
          refreshView, stateView, viewPager);
    }
    // id still holds the last id tried; for example, if footer_view was found but refresh_header
    // was not, the message ends in ":id/refresh_header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
