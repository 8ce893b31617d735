/*
 * Binds the item_mine_block_my_task layout: its ConstraintLayout root plus ivTaskNew, teTask and
 * teTaskIntro as final fields. Every path to an instance goes through bind, which searches the
 * given tree once per id and throws if any is absent. Holders of a binding can therefore use all
 * three fields without null checks.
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

public final class ItemMineBlockMyTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTaskNew;

  @NonNull
  public final TextView teTask;

  @NonNull
  public final TextView teTaskIntro;

  /**
   * Private, so instances come only from bind, after every lookup succeeded.
   */
  private ItemMineBlockMyTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTaskNew, @NonNull TextView teTask, @NonNull TextView teTaskIntro) {
    this.rootView = rootView;
    this.ivTaskNew = ivTaskNew;
    this.teTask = teTask;
    this.teTaskIntro = teTaskIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineBlockMyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached tree whose root layout attributes
    // are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineBlockMyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_block_my_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineBlockMyTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivTaskNew;
      ImageView ivTaskNew = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskNew == null) {
        break missingId;
      }

      id = R.id.teTask;
      // id is reassigned before each lookup so that, on failure, it names exactly the view that
      // was missing.
      TextView teTask = ViewBindings.findChildViewById(rootView, id);
      if (teTask == null) {
        break missingId;
      }

      id = R.id.teTaskIntro;
      TextView teTaskIntro = ViewBindings.findChildViewById(rootView, id);
      if (teTaskIntro == null) {
        break missingId;
      }

      return new ItemMineBlockMyTaskBinding((ConstraintLayout) rootView, ivTaskNew, teTask,
          teTaskIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if teTaskIntro is absent, the message ends with its full resource name and no
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
