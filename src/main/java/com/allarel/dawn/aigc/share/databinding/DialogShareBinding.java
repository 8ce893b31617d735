/*
 * Gives typed access to the share dialog layout: a close ImageView, an rl_share RelativeLayout,
 * the rvShare RecyclerView and a plain view_site View, all under a RelativeLayout root. Inflation
 * goes through bind, which resolves the four ids in a fixed order. The binding is built only once
 * every id is present; the first absent id ends the lookup and is reported in a
 * NullPointerException.
 */
package com.allarel.dawn.aigc.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.share.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final View viewSite;

  private DialogShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icClose,
      @NonNull RelativeLayout rlShare, @NonNull RecyclerView rvShare, @NonNull View viewSite) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.rlShare = rlShare;
    this.rvShare = rvShare;
    this.viewSite = viewSite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, not parent. When attachToParent is
    // true the root is added afterwards, and a null parent would then throw.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rvShare;
      RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      id = R.id.view_site;
      View viewSite = ViewBindings.findChildViewById(rootView, id);
      if (viewSite == null) {
        break missingId;
      }

      return new DialogShareBinding((RelativeLayout) rootView, icClose, rlShare, rvShare, viewSite);
    }
    // getResourceName turns the failing id into its full package:type/entry name, so a missing
    // rvShare shows up with the entry name rvShare in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
