/*
 * Binds one row of the coin task list: name, description, coin count and action text views plus a
 * dash view, all inside a ConstraintLayout root. The inflate overloads inflate the row layout and
 * pass its root to bind. bind resolves the five children in a fixed order (action, dash,
 * description, name, coin count) and throws on the first one not found. A row is therefore never
 * constructed with a null view.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;

public final class MemberCoinTaskItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionView;

  /**
   * Declared as a plain View, so callers get only View methods, such as visibility, on it.
   */
  @NonNull
  public final View dash;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView tvCoinNum;

  private MemberCoinTaskItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionView, @NonNull View dash, @NonNull TextView descView,
      @NonNull TextView nameView, @NonNull TextView tvCoinNum) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.dash = dash;
    this.descView = descView;
    this.nameView = nameView;
    this.tvCoinNum = tvCoinNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCoinTaskItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_view;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.dash;
      View dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Passing any other root type to bind
      // throws ClassCastException, even after every child was found.
      return new MemberCoinTaskItemBinding((ConstraintLayout) rootView, actionView, dash, descView,
          nameView, tvCoinNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MemberCoinTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberCoinTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and adding the root afterwards gives the root parent's layout
    // params in both cases. With the no-parent overload, the root has none until a parent adds it.
    View root = inflater.inflate(R.layout.member_coin_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
