/*
 * Binds the single-choice dialog layout: a cancel text, a first-option text inside a linear
 * layout, and a divider view, all under a RelativeLayout root. The inflate overloads inflate the
 * layout and hand it to bind, which stops with the id of the first child it cannot find.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;

public final class CommomDialogChooseSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout lineFist;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final View vLine3;

  private CommomDialogChooseSingleBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout lineFist, @NonNull TextView tvFirst, @NonNull View vLine3) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.lineFist = lineFist;
    this.tvFirst = tvFirst;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommomDialogChooseSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the returned root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommomDialogChooseSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because addView just below does
    // the attaching; a true flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.commom_dialog_choose_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommomDialogChooseSingleBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in a fixed order (cancel, line_fist, tv_first, v_line3), and the first
    // null breaks out and skips the rest.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.line_fist;
      LinearLayout lineFist = ViewBindings.findChildViewById(rootView, id);
      if (lineFist == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      // The root is cast rather than looked up and must be a RelativeLayout, or the cast throws.
      return new CommomDialogChooseSingleBinding((RelativeLayout) rootView, cancel, lineFist,
          tvFirst, vLine3);
    }
    // Turns the numeric id into its full resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
