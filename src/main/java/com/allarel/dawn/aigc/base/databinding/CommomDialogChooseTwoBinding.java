/*
 * Binds the two-choice dialog layout, which has a second option text and a second divider beyond
 * the single-choice set. Both inflate overloads lead into bind. bind resolves six children by id
 * and only then builds the binding, so every public field is non-null once construction succeeds.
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

public final class CommomDialogChooseTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout lineFist;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine3;

  private CommomDialogChooseTwoBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout lineFist, @NonNull TextView tvFirst, @NonNull TextView tvSecond,
      @NonNull View vLine, @NonNull View vLine3) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.lineFist = lineFist;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.vLine = vLine;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommomDialogChooseTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommomDialogChooseTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and addView below does any attaching; this way
    // the inflater returns the new root and not the parent.
    View root = inflater.inflate(R.layout.commom_dialog_choose_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommomDialogChooseTwoBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block reaches the error path with id still holding the failed
    // lookup; e.g. if only v_line is missing, the four ids before it were found and id equals
    // R.id.v_line.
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

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      // Casting rootView assumes a RelativeLayout root; any other type throws ClassCastException.
      return new CommomDialogChooseTwoBinding((RelativeLayout) rootView, cancel, lineFist, tvFirst,
          tvSecond, vLine, vLine3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so callers never get a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
