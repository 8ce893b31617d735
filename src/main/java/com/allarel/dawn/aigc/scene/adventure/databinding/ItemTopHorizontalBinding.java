/*
 * Binds item_top_horizontal, whose RelativeLayout root holds four TextViews, two ImageViews and a
 * NestedRecyclerView. inflate creates the tree and passes it to bind. bind resolves btnUse,
 * flowLayout, imageView, tvCount, tvInfo, tvTitle and view in that order, throwing a
 * NullPointerException at the first id not found. A returned instance therefore has all seven
 * fields set and reaches its root through getRoot.
 */
package com.allarel.dawn.aigc.scene.adventure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.recyclerview.TagFlowLayout.NestedRecyclerView;
import com.allarel.dawn.aigc.scene.adventure.R;

public final class ItemTopHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnUse;

  /**
   * Typed as the NestedRecyclerView nested class of TagFlowLayout, not a plain RecyclerView, so
   * the layout must declare that exact class for the cast in bind to succeed.
   */
  @NonNull
  public final NestedRecyclerView flowLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * A field named view, bound to id view; it is an ImageView, distinct from the imageView field.
   */
  @NonNull
  public final ImageView view;

  private ItemTopHorizontalBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnUse,
      @NonNull NestedRecyclerView flowLayout, @NonNull ImageView imageView,
      @NonNull TextView tvCount, @NonNull TextView tvInfo, @NonNull TextView tvTitle,
      @NonNull ImageView view) {
    this.rootView = rootView;
    this.btnUse = btnUse;
    this.flowLayout = flowLayout;
    this.imageView = imageView;
    this.tvCount = tvCount;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top_horizontal, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopHorizontalBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so a missing view can be reported by name.
    int id;
    // Seven lookups run in order inside this labeled block; the first null breaks out and the rest
    // are skipped, so only one missing id is ever reported per call.
    missingId: {
      id = R.id.btnUse;
      TextView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      // Cast on assignment to NestedRecyclerView; a view with this id of another class throws
      // ClassCastException rather than being treated as missing.
      NestedRecyclerView flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The local is named view to match its field; it is found by id like the others, not taken
      // from rootView.
      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a RelativeLayout.
      return new ItemTopHorizontalBinding((RelativeLayout) rootView, btnUse, flowLayout, imageView,
          tvCount, tvInfo, tvTitle, view);
    }
    // id holds the failed lookup; for example, if only tvInfo is absent, the message names the
    // resource for R.id.tvInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
