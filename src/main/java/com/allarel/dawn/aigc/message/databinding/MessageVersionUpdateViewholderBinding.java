/*
 * Gives typed access to the four TextViews of the message_version_update_viewholder layout, whose
 * root must be a LinearLayout. Callers either use inflate, which builds the view tree and hands
 * its root to bind, or call bind on a root they already have. bind resolves each child once by id.
 * If any child is absent, it throws a NullPointerException naming that id, so a returned instance
 * never has a null field.
 */
package com.allarel.dawn.aigc.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.message.R;

public final class MessageVersionUpdateViewholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView teMessageDate;

  @NonNull
  public final TextView teMessageDec;

  @NonNull
  public final TextView teMessageTitle;

  @NonNull
  public final TextView teUpateVersion;

  private MessageVersionUpdateViewholderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView teMessageDate, @NonNull TextView teMessageDec,
      @NonNull TextView teMessageTitle, @NonNull TextView teUpateVersion) {
    this.rootView = rootView;
    this.teMessageDate = teMessageDate;
    this.teMessageDec = teMessageDec;
    this.teMessageTitle = teMessageTitle;
    this.teUpateVersion = teUpateVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageVersionUpdateViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageVersionUpdateViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false still lets the inflater build layout params suited
    // to that parent, and attaching by hand afterwards keeps one path into bind. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.message_version_update_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageVersionUpdateViewholderBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the resource id that was not found.
    int id;
    // Lookups run in field order and each failure breaks out of the block at once, so id names
    // only the first missing view. For example, with teMessageDec and teUpateVersion both absent,
    // the message names teMessageDec.
    missingId: {
      id = R.id.teMessageDate;
      TextView teMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (teMessageDate == null) {
        break missingId;
      }

      id = R.id.teMessageDec;
      TextView teMessageDec = ViewBindings.findChildViewById(rootView, id);
      if (teMessageDec == null) {
        break missingId;
      }

      id = R.id.teMessageTitle;
      TextView teMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (teMessageTitle == null) {
        break missingId;
      }

      id = R.id.teUpateVersion;
      TextView teUpateVersion = ViewBindings.findChildViewById(rootView, id);
      if (teUpateVersion == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new MessageVersionUpdateViewholderBinding((LinearLayout) rootView, teMessageDate,
          teMessageDec, teMessageTitle, teUpateVersion);
    }
    // getResourceName turns the int id into its "package:type/entry" name, so the error shows
    // which view is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
