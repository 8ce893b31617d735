/*
 * Binds the speed module layout, a RelativeLayout root with one required TextView. inflate creates
 * the views and passes them to bind. bind returns the holder when the text view is present, and
 * otherwise throws a NullPointerException with the resource name of the missing id.
 */
package com.allarel.dawn.aigc.videopage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.videopage.R;

public final class BottomSpeedModuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSpeed;

  private BottomSpeedModuleBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSpeedModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSpeedModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view joins parent through the addView below,
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_speed_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSpeedModuleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Reached only when tvSpeed is non-null. The cast fails with ClassCastException if the root
      // is not a RelativeLayout.
      return new BottomSpeedModuleBinding((RelativeLayout) rootView, tvSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
