/*
 * Binds the two children of sq_layout_story_tail, an ImageView and a VerticalTextView, beneath a
 * parent the caller supplies. The layout is inflated straight into that parent, so the parent
 * becomes the binding's root and the lookups run under it. bind can also be applied to any view
 * that already holds both children.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.square.R;
import com.allarel.dawn.aigc.scene.square.view.VerticalTextView;

public final class SqLayoutStoryTailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final VerticalTextView tvMore;

  private SqLayoutStoryTailBinding(@NonNull View rootView, @NonNull ImageView ivMore,
      @NonNull VerticalTextView tvMore) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SqLayoutStoryTailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time as well as by the annotation, because the inflated views must be added
    // to parent and the lookups then search it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given, this form attaches the inflated views and returns parent itself, so the
    // result is ignored and parent is bound; binding before inflating would find neither child.
    inflater.inflate(R.layout.sq_layout_story_tail, parent);
    return bind(parent);
  }

  @NonNull
  public static SqLayoutStoryTailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_more;
      VerticalTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The binding's root is whatever view was searched, which after inflate is the caller's
      // parent rather than a view from the layout.
      return new SqLayoutStoryTailBinding(rootView, ivMore, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
