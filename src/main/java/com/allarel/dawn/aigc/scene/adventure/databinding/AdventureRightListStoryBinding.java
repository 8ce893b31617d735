/*
 * Gives typed access to the story entry layout used in the adventure right-hand list: a
 * ConstraintLayout root with a TextView text1 and a plain View view. inflate creates the layout
 * unattached and then calls bind. bind resolves both children by id and throws a
 * NullPointerException naming the first id not found.
 */
package com.allarel.dawn.aigc.scene.adventure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.adventure.R;

public final class AdventureRightListStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text1;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  private AdventureRightListStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView text1, @NonNull View view) {
    this.rootView = rootView;
    this.text1 = text1;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdventureRightListStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdventureRightListStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout's ConstraintLayout. attachToParent
    // with a null parent throws on parent.addView.
    View root = inflater.inflate(R.layout.adventure_right_list_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdventureRightListStoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Reached only after text1 was found. If this lookup fails, id already names R.id.view for
      // the message below.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new AdventureRightListStoryBinding((ConstraintLayout) rootView, text1, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
