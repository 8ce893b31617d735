/*
 * Wraps the common_pop_list_item layout, a RelativeLayout root holding one TextView exposed as
 * value. Inflation runs through the three-argument inflate into bind, which fails with the missing
 * id if value is absent.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;

public final class CommonPopListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView value;

  private CommonPopListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView value) {
    this.rootView = rootView;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item root that has no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent's layout params. addView then
    // attaches it only when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.common_pop_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPopListItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.value;
      // Only views beneath rootView are searched, so a root that itself carries the value id does
      // not satisfy this lookup.
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new CommonPopListItemBinding((RelativeLayout) rootView, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
