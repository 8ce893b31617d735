/*
 * Binds the chat_chapter_finish_txt_dialog layout to typed fields for seven children: a
 * ConstraintLayout content background, description and title texts, negative and positive texts,
 * an image view and a ShareLayout. Both inflate overloads end in bind, which looks up the children
 * in a fixed order. All seven must exist for a binding to be returned; otherwise bind throws a
 * NullPointerException naming the first one missing.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;
import com.allarel.dawn.aigc.scene.chat.chapter.ShareLayout;

public final class ChatChapterFinishTxtDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentBg;

  @NonNull
  public final TextView descView;

  @NonNull
  public final ImageView gapLine;

  @NonNull
  public final TextView negativeView;

  @NonNull
  public final TextView positiveView;

  /**
   * This view must be a ShareLayout instance, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShareLayout shareLayout;

  @NonNull
  public final TextView titleView;

  private ChatChapterFinishTxtDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentBg, @NonNull TextView descView, @NonNull ImageView gapLine,
      @NonNull TextView negativeView, @NonNull TextView positiveView,
      @NonNull ShareLayout shareLayout, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentBg = contentBg;
    this.descView = descView;
    this.gapLine = gapLine;
    this.negativeView = negativeView;
    this.positiveView = positiveView;
    this.shareLayout = shareLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatChapterFinishTxtDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // In this detached form, with a null parent and no attach, the caller is left to add the root
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatChapterFinishTxtDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only lends layout parameters. The addView below
    // does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_chapter_finish_txt_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatChapterFinishTxtDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Order matters for the message. If content_bg and title_view are both absent, content_bg is
      // named, because the first failed check breaks out before later checks run.
      id = R.id.content_bg;
      ConstraintLayout contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.gap_line;
      ImageView gapLine = ViewBindings.findChildViewById(rootView, id);
      if (gapLine == null) {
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

      id = R.id.share_layout;
      ShareLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Every lookup succeeded at this point. The root cast requires the layout's top-level view
      // to be a ConstraintLayout.
      return new ChatChapterFinishTxtDialogBinding((ConstraintLayout) rootView, contentBg, descView,
          gapLine, negativeView, positiveView, shareLayout, titleView);
    }
    // Maps the id of the failed lookup to its resource name, so the exception identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
