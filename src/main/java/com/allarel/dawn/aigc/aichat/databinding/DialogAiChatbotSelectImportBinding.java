/*
 * Holds typed references to the views of the dialog_ai_chatbot_select_import layout: a
 * RelativeLayout root with one RelativeLayout, two TextViews and two plain Views below it. Both
 * inflate overloads create the hierarchy and pass its root to bind. bind looks up the five child
 * IDs in a fixed order and builds the instance through the private constructor only when all of
 * them are found. Callers may also call bind on a root they inflated themselves, and the final
 * fields keep the views present at that moment.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;

public final class DialogAiChatbotSelectImportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView teImportStory;

  @NonNull
  public final TextView teInspiration;

  @NonNull
  public final View topView;

  @NonNull
  public final View viewTop;

  private DialogAiChatbotSelectImportBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlBottom, @NonNull TextView teImportStory,
      @NonNull TextView teInspiration, @NonNull View topView, @NonNull View viewTop) {
    this.rootView = rootView;
    this.rlBottom = rlBottom;
    this.teImportStory = teImportStory;
    this.teInspiration = teInspiration;
    this.topView = topView;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiChatbotSelectImportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes, so the caller must
    // supply layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiChatbotSelectImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ai_chatbot_select_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiChatbotSelectImportBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.teImportStory;
      TextView teImportStory = ViewBindings.findChildViewById(rootView, id);
      if (teImportStory == null) {
        break missingId;
      }

      id = R.id.teInspiration;
      TextView teInspiration = ViewBindings.findChildViewById(rootView, id);
      if (teInspiration == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogAiChatbotSelectImportBinding((RelativeLayout) rootView, rlBottom,
          teImportStory, teInspiration, topView, viewTop);
    }
    // id still holds the first ID that failed, so only that one is reported even when several
    // children are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
