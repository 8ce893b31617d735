/*
 * Gives typed access to the views of the view_vertical_texts layout. The inflate overloads create
 * the layout, optionally add it to a parent and hand the root to bind. bind resolves seven
 * descendant views by id in a fixed order. It returns one immutable object holding them with the
 * root LinearLayout, or throws when a lookup fails. No binding is ever returned with a missing
 * view.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.picselect.lib.widget.CustomImgsView;
import com.allarel.dawn.aigc.reward.R;

public final class ViewVerticalTextsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View answerDecorativeLines;

  @NonNull
  public final CustomImgsView answerImgLayout;

  @NonNull
  public final TextView descriptionText;

  /**
   * The subLayout id also appears in the view_expandable_text binding. Lookups search only below
   * the given root, so the two layouts do not interfere.
   */
  @NonNull
  public final LinearLayout subLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout verticalLinLinTitle;

  /**
   * Private so that instances come only from bind, which passes views it has already checked.
   */
  private ViewVerticalTextsBinding(@NonNull LinearLayout rootView,
      @NonNull View answerDecorativeLines, @NonNull CustomImgsView answerImgLayout,
      @NonNull TextView descriptionText, @NonNull LinearLayout subLayout,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull LinearLayout verticalLinLinTitle) {
    this.rootView = rootView;
    this.answerDecorativeLines = answerDecorativeLines;
    this.answerImgLayout = answerImgLayout;
    this.descriptionText = descriptionText;
    this.subLayout = subLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.verticalLinLinTitle = verticalLinLinTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerticalTextsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerticalTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call so the layout root, not the parent, reaches
    // bind. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_vertical_texts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerticalTextsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves it naming the view that failed.
    missingId: {
      id = R.id.answer_decorative_lines;
      // Declared as a plain View, so any widget type with this id satisfies the lookup.
      View answerDecorativeLines = ViewBindings.findChildViewById(rootView, id);
      if (answerDecorativeLines == null) {
        break missingId;
      }

      id = R.id.answer_imgLayout;
      // Searches descendants of rootView; a null result means this layout instance lacks
      // answer_imgLayout.
      CustomImgsView answerImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerImgLayout == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.subLayout;
      LinearLayout subLayout = ViewBindings.findChildViewById(rootView, id);
      if (subLayout == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Last lookup; if only this view is missing, the message names vertical_lin_lin_title even
      // though the six before it were found.
      id = R.id.vertical_lin_lin_title;
      LinearLayout verticalLinLinTitle = ViewBindings.findChildViewById(rootView, id);
      if (verticalLinLinTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ViewVerticalTextsBinding((LinearLayout) rootView, answerDecorativeLines,
          answerImgLayout, descriptionText, subLayout, subtitleText, titleText, verticalLinLinTitle);
    }
    // Turns the numeric id into its package:id/name form so the NullPointerException message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
