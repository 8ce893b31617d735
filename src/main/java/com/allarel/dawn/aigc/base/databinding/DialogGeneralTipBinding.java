/*
 * Inflates R.layout.dialog_general_tip and binds its RelativeLayout root to an ImageView, a
 * MaxHeightScrollView from the project's widget package, and two TextViews. Both inflate overloads
 * end in bind, which also accepts a root inflated elsewhere. bind resolves the four ids in order
 * and throws NullPointerException with the full name of the first one missing, so a returned
 * binding holds non-null references to all four views.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;
import com.allarel.dawn.aigc.base.widget.MaxHeightScrollView;

public final class DialogGeneralTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final MaxHeightScrollView msView;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private DialogGeneralTipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull MaxHeightScrollView msView, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.msView = msView;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeneralTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree unattached, with no parent to build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeneralTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind needs, not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_general_tip, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeneralTipBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ms_view;
      // Cast to MaxHeightScrollView on assignment, so a view of another class under ms_view throws
      // ClassCastException.
      MaxHeightScrollView msView = ViewBindings.findChildViewById(rootView, id);
      if (msView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root given to bind must be a RelativeLayout, or this cast throws.
      return new DialogGeneralTipBinding((RelativeLayout) rootView, imgClose, msView, tvTip,
          tvTitle);
    }
    // If img_close and ms_view are found but tv_tip is not, id holds R.id.tv_tip and tv_title is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
