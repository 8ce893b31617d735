/*
 * Binds the fragment_mine layout, whose root is a StateLayout, to typed fields for its toolbar,
 * scroll view, frame containers, images and text views. inflate builds the tree and calls bind.
 * bind looks up nine children by id in a fixed order and builds the binding through the private
 * constructor, or throws a NullPointerException naming the first id it cannot find. The root is
 * exposed twice: as the private rootView returned by getRoot and as the public slAll field.
 */
package com.allarel.dawn.aigc.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.personal.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final FrameLayout bottomFramelayout;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView rn;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final NestedScrollView scrollAll;

  /**
   * Refers to the same object as rootView; bind fills it from the root itself rather than from a
   * child lookup.
   */
  @NonNull
  public final StateLayout slAll;

  @NonNull
  public final FrameLayout surveryContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPinUerName;

  /**
   * Only called from bind, once each of the nine lookups has returned a view.
   */
  private FragmentMineBinding(@NonNull StateLayout rootView,
      @NonNull FrameLayout bottomFramelayout, @NonNull FrameLayout flHead,
      @NonNull ImageView ivTop, @NonNull TextView rn, @NonNull ImageView scan,
      @NonNull NestedScrollView scrollAll, @NonNull StateLayout slAll,
      @NonNull FrameLayout surveryContainer, @NonNull Toolbar toolbar,
      @NonNull TextView tvPinUerName) {
    this.rootView = rootView;
    this.bottomFramelayout = bottomFramelayout;
    this.flHead = flHead;
    this.ivTop = ivTop;
    this.rn = rn;
    this.scan = scan;
    this.scrollAll = scrollAll;
    this.slAll = slAll;
    this.surveryContainer = surveryContainer;
    this.toolbar = toolbar;
    this.tvPinUerName = tvPinUerName;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Attaching is done separately
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Lookups stop at the first miss. If bottom_framelayout through scrollAll are found but
    // survery_container is absent, the block exits with id = R.id.survery_container.
    missingId: {
      id = R.id.bottom_framelayout;
      FrameLayout bottomFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomFramelayout == null) {
        break missingId;
      }

      id = R.id.flHead;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rn;
      TextView rn = ViewBindings.findChildViewById(rootView, id);
      if (rn == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.scrollAll;
      NestedScrollView scrollAll = ViewBindings.findChildViewById(rootView, id);
      if (scrollAll == null) {
        break missingId;
      }

      // slAll is the root itself, so it needs no search and sets no id, and this step can never
      // raise the missing-view error. The cast throws ClassCastException if the root is not a
      // StateLayout.
      StateLayout slAll = (StateLayout) rootView;

      id = R.id.survery_container;
      FrameLayout surveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (surveryContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_pin_uer_name;
      TextView tvPinUerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPinUerName == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and slAll end up as the same StateLayout.
      return new FragmentMineBinding((StateLayout) rootView, bottomFramelayout, flHead, ivTop, rn,
          scan, scrollAll, slAll, surveryContainer, toolbar, tvPinUerName);
    }
    // Turns the id recorded at the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
