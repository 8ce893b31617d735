/*
 * Gives typed access to the root ConstraintLayout and the TextView and ImageView children of the
 * sq_sex_pop_item layout. Both inflate overloads build that layout and pass its root to bind,
 * which finds each child by id and creates the holder. The constructor is private, so holders come
 * only from bind, and a missing child ends in a NullPointerException naming its id.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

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

import com.allarel.dawn.aigc.scene.square.R;

public final class SqSexPopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView selectedLabel;

  private SqSexPopItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameView,
      @NonNull ImageView selectedLabel) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.selectedLabel = selectedLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqSexPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqSexPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it. addView then attaches the root only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sq_sex_pop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqSexPopItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.selected_label;
      ImageView selectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedLabel == null) {
        break missingId;
      }

      return new SqSexPopItemBinding((ConstraintLayout) rootView, nameView, selectedLabel);
    }
    // Reached only by a break, with id still set to the lookup that failed; getResourceName turns
    // it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
