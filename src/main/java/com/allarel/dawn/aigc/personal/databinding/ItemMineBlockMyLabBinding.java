/*
 * Binds the item_mine_block_my_lab layout: a ConstraintLayout root holding one ImageView and two
 * TextViews, reached through public final fields. Callers either inflate, which creates the tree
 * and passes it to bind, or call bind on an existing tree. Views are found once, in declaration
 * order, and the first missing one stops construction.
 */
package com.allarel.dawn.aigc.personal.databinding;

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

import com.allarel.dawn.aigc.personal.R;

public final class ItemMineBlockMyLabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLabNew;

  @NonNull
  public final TextView teLab;

  @NonNull
  public final TextView teLabIntro;

  private ItemMineBlockMyLabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLabNew,
      @NonNull TextView teLab, @NonNull TextView teLabIntro) {
    this.rootView = rootView;
    this.ivLabNew = ivLabNew;
    this.teLab = teLab;
    this.teLabIntro = teLabIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, so placing it in a container is the
    // caller's job unless inflate attached it.
    return rootView;
  }

  @NonNull
  public static ItemMineBlockMyLabBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineBlockMyLabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_block_my_lab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineBlockMyLabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivLabNew;
      ImageView ivLabNew = ViewBindings.findChildViewById(rootView, id);
      if (ivLabNew == null) {
        break missingId;
      }

      id = R.id.teLab;
      TextView teLab = ViewBindings.findChildViewById(rootView, id);
      if (teLab == null) {
        break missingId;
      }

      id = R.id.teLabIntro;
      TextView teLabIntro = ViewBindings.findChildViewById(rootView, id);
      if (teLabIntro == null) {
        break missingId;
      }

      // Reached only after ivLabNew, teLab and teLabIntro were all found. Throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemMineBlockMyLabBinding((ConstraintLayout) rootView, ivLabNew, teLab,
          teLabIntro);
    }
    // Turns the failing int id back into its resource name for the message. For example, it gives
    // teLab's name when only ivLabNew was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
