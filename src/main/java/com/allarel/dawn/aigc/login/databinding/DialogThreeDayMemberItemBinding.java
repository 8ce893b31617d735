/*
 * Binds one member-row layout: a LinearLayout root with a name TextView, a description TextView
 * and an icon typed as a plain View. It can be inflated on its own through inflate.
 * DialogThreeDayMemberBinding also calls bind on rows already included in its dialog, supplying
 * each row's root.
 */
package com.allarel.dawn.aigc.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.login.R;

public final class DialogThreeDayMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDesc;

  /**
   * itemIcon keeps the generic View type, so callers must cast it themselves if they need a
   * specific widget.
   */
  @NonNull
  public final View itemIcon;

  @NonNull
  public final TextView itemName;

  private DialogThreeDayMemberItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemDesc, @NonNull View itemIcon, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemDesc = itemDesc;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThreeDayMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThreeDayMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_three_day_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThreeDayMemberItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is item_desc, item_icon, item_name. The first one not found is the one
    // named in the exception.
    missingId: {
      id = R.id.item_desc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_icon;
      View itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a row whose root is another view type throws
      // ClassCastException, even if all three children exist.
      return new DialogThreeDayMemberItemBinding((LinearLayout) rootView, itemDesc, itemIcon,
          itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
