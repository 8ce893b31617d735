/*
 * Gives typed access to the dialog_version_update layout: a FrameLayout root holding eight views
 * found by id, exposed as public final fields. Both inflate overloads end in bind. bind looks up
 * the eight ids in a fixed order and builds an instance only once all of them are found, so no
 * field is ever null on a returned binding. The first id that cannot be found ends the lookups
 * with a NullPointerException that names it.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;
import com.allarel.dawn.aigc.base.widget.MaxHeightScrollView;

public final class DialogVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout lineBottom;

  @NonNull
  public final MaxHeightScrollView msView;

  @NonNull
  public final TextView teCenter;

  @NonNull
  public final TextView teLeft;

  @NonNull
  public final TextView teRight;

  @NonNull
  public final TextView teTitle;

  @NonNull
  public final ImageView titleDecor;

  /**
   * Private, so bind is the only caller, and it passes only views it has already null-checked.
   */
  private DialogVersionUpdateBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTip,
      @NonNull LinearLayout lineBottom, @NonNull MaxHeightScrollView msView,
      @NonNull TextView teCenter, @NonNull TextView teLeft, @NonNull TextView teRight,
      @NonNull TextView teTitle, @NonNull ImageView titleDecor) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.lineBottom = lineBottom;
    this.msView = msView;
    this.teCenter = teCenter;
    this.teLeft = teLeft;
    this.teRight = teRight;
    this.teTitle = teTitle;
    this.titleDecor = titleDecor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_width and layout_height are ignored until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches by hand below. Inflating with true would return the
    // parent instead of the layout root, and bind needs the root. Passing the parent still gives
    // the root layout params that suit that parent.
    View root = inflater.inflate(R.layout.dialog_version_update, parent, false);
    // If attachToParent is true but parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUpdateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      LinearLayout lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ms_view;
      MaxHeightScrollView msView = ViewBindings.findChildViewById(rootView, id);
      if (msView == null) {
        break missingId;
      }

      id = R.id.te_center;
      TextView teCenter = ViewBindings.findChildViewById(rootView, id);
      if (teCenter == null) {
        break missingId;
      }

      id = R.id.te_left;
      TextView teLeft = ViewBindings.findChildViewById(rootView, id);
      if (teLeft == null) {
        break missingId;
      }

      id = R.id.te_right;
      TextView teRight = ViewBindings.findChildViewById(rootView, id);
      if (teRight == null) {
        break missingId;
      }

      id = R.id.te_title;
      TextView teTitle = ViewBindings.findChildViewById(rootView, id);
      if (teTitle == null) {
        break missingId;
      }

      id = R.id.title_decor;
      ImageView titleDecor = ViewBindings.findChildViewById(rootView, id);
      if (titleDecor == null) {
        break missingId;
      }

      // A root that is not a FrameLayout passes all eight lookups and then fails here with a
      // ClassCastException.
      return new DialogVersionUpdateBinding((FrameLayout) rootView, ivTip, lineBottom, msView,
          teCenter, teLeft, teRight, teTitle, titleDecor);
    }
    // This line is reached only through a break, and id still holds the failing id. Example: if
    // te_left and te_title are both absent, te_left is checked first, so only te_left is reported,
    // in the package:id/te_left form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
