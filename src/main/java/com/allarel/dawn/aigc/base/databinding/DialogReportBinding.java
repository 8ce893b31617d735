/*
 * Binds the dialog_report layout to typed fields: a RelativeLayout root, a TextView and a
 * RecyclerView. inflate creates the layout and passes its root to bind, which finds the two
 * children by id and throws a NullPointerException naming the first one not found. rlShare is not
 * a separate child but the root itself.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;

public final class DialogReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView icClose;

  /**
   * This is the same object that getRoot returns; it is set from the root rather than looked up.
   */
  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RecyclerView rvShare;

  private DialogReportBinding(@NonNull RelativeLayout rootView, @NonNull TextView icClose,
      @NonNull RelativeLayout rlShare, @NonNull RecyclerView rvShare) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.rlShare = rlShare;
    this.rvShare = rvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the inflated RelativeLayout, not the parent.
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_close;
      TextView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      // Taken by casting the root instead of by id, because ViewBindings.findChildViewById
      // searches only below the root and would not find it. id is not updated here, so a failure
      // still names ic_close or rvShare.
      RelativeLayout rlShare = (RelativeLayout) rootView;

      id = R.id.rvShare;
      RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      return new DialogReportBinding((RelativeLayout) rootView, icClose, rlShare, rvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
