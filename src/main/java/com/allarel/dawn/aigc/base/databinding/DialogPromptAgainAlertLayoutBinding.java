/*
 * Binds the dialog_prompt_again_alert_layout layout to typed fields: a ConstraintLayout root and
 * nine children, namely an ImageView, five TextViews, a LinearLayout and two views held as plain
 * View. inflate creates the layout and passes its root to bind, which also accepts a view inflated
 * elsewhere. bind looks the children up in field order, and the first id it cannot find ends
 * binding with a NullPointerException naming that id, so no instance is built with a null view.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;

public final class DialogPromptAgainAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as ImageView, so the checkBox_prompting view in the layout must be an ImageView, or a
   * subclass of one, for the lookup to assign.
   */
  @NonNull
  public final ImageView checkBoxPrompting;

  @NonNull
  public final TextView checkBoxPromptingTxt;

  @NonNull
  public final TextView descView;

  @NonNull
  public final View divider;

  @NonNull
  public final View gap;

  @NonNull
  public final LinearLayout linNotPrompting;

  @NonNull
  public final TextView negativeView;

  @NonNull
  public final TextView positiveView;

  @NonNull
  public final TextView title;

  private DialogPromptAgainAlertLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkBoxPrompting, @NonNull TextView checkBoxPromptingTxt,
      @NonNull TextView descView, @NonNull View divider, @NonNull View gap,
      @NonNull LinearLayout linNotPrompting, @NonNull TextView negativeView,
      @NonNull TextView positiveView, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBoxPrompting = checkBoxPrompting;
    this.checkBoxPromptingTxt = checkBoxPromptingTxt;
    this.descView = descView;
    this.divider = divider;
    this.gap = gap;
    this.linNotPrompting = linNotPrompting;
    this.negativeView = negativeView;
    this.positiveView = positiveView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromptAgainAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromptAgainAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields layout params for the root while still
    // returning the root itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_prompt_again_alert_layout, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromptAgainAlertLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves the failing id in place. If the first five views
    // are found but lin_not_prompting is not, id is R.id.lin_not_prompting and the message names
    // it.
    int id;
    missingId: {
      id = R.id.checkBox_prompting;
      ImageView checkBoxPrompting = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPrompting == null) {
        break missingId;
      }

      id = R.id.checkBox_prompting_txt;
      TextView checkBoxPromptingTxt = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPromptingTxt == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider and gap are found as plain View, so any view type under those ids binds. Only a
      // missing id fails.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gap;
      View gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.lin_not_prompting;
      LinearLayout linNotPrompting = ViewBindings.findChildViewById(rootView, id);
      if (linNotPrompting == null) {
        break missingId;
      }

      id = R.id.negative_view;
      TextView negativeView = ViewBindings.findChildViewById(rootView, id);
      if (negativeView == null) {
        break missingId;
      }

      id = R.id.positive_view;
      TextView positiveView = ViewBindings.findChildViewById(rootView, id);
      if (positiveView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast needs the layout's root to be a
      // ConstraintLayout.
      return new DialogPromptAgainAlertLayoutBinding((ConstraintLayout) rootView,
          checkBoxPrompting, checkBoxPromptingTxt, descView, divider, gap, linNotPrompting,
          negativeView, positiveView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
