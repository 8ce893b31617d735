/*
 * Binds item_top_horizontal_all, whose LinearLayout root holds more_group, more_icon and
 * more_view, the last typed as RoleMoreView. inflate creates the tree and passes it to bind. bind
 * resolves the three ids in that order and stops with a NullPointerException at the first one not
 * found, so a returned instance has every field set.
 */
package com.allarel.dawn.aigc.scene.adventure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.adventure.R;
import com.allarel.dawn.aigc.scene.adventure.view.RoleMoreView;

public final class ItemTopHorizontalAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout moreGroup;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final RoleMoreView moreView;

  private ItemTopHorizontalAllBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout moreGroup, @NonNull ImageView moreIcon,
      @NonNull RoleMoreView moreView) {
    this.rootView = rootView;
    this.moreGroup = moreGroup;
    this.moreIcon = moreIcon;
    this.moreView = moreView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopHorizontalAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopHorizontalAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top_horizontal_all, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopHorizontalAllBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out to the error path; the three lookups run in order, so a later
    // missing view is reported only once the earlier ones are found.
    missingId: {
      id = R.id.more_group;
      LinearLayout moreGroup = ViewBindings.findChildViewById(rootView, id);
      if (moreGroup == null) {
        break missingId;
      }

      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.more_view;
      // The found view is cast to RoleMoreView on assignment; a different class under this id
      // throws ClassCastException.
      RoleMoreView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemTopHorizontalAllBinding((LinearLayout) rootView, moreGroup, moreIcon,
          moreView);
    }
    // Builds the message from the resource name of the failed id, such as one ending in
    // id/more_view when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
