/*
 * Binds the grid's add tile, a RoundCornerConstraintLayout root that holds one ImageView with the
 * id add. The inflate overloads create the view tree and pass its root to bind. bind builds the
 * binding only if that image is found, and otherwise throws naming the missing id.
 */
package com.allarel.dawn.aigc.picselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.picselect.R;
import com.allarel.dawn.aigc.picselect.lib.widget.RoundCornerConstraintLayout;

public final class GaiPsGrideItemAddBinding implements ViewBinding {
  /**
   * Set from a cast in bind, so the layout's root must be a RoundCornerConstraintLayout.
   */
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final ImageView add;

  private GaiPsGrideItemAddBinding(@NonNull RoundCornerConstraintLayout rootView,
      @NonNull ImageView add) {
    this.rootView = rootView;
    this.add = add;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaiPsGrideItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tile gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaiPsGrideItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params without attaching
    // it; attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.gai_ps_gride_item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is only one lookup, so a failure can only report the add id.
   */
  @NonNull
  public static GaiPsGrideItemAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      return new GaiPsGrideItemAddBinding((RoundCornerConstraintLayout) rootView, add);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
