/*
 * Holds typed references to the views of the activity_ai_chatbot_import_inspiration layout. editBg
 * is kept as a plain View, and the other four children plus the title container have concrete
 * widget types. The inflate overloads create the view tree and pass its root to bind. bind looks
 * up all six children by ID and returns a binding only if every one is found. Otherwise it throws
 * a NullPointerException naming the first missing resource.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;

public final class ActivityAiChatbotImportInspirationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View editBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView teAiIntro;

  @NonNull
  public final TextView teSave;

  @NonNull
  public final TextView teTitle;

  @NonNull
  public final RelativeLayout title;

  private ActivityAiChatbotImportInspirationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View editBg, @NonNull ImageView ivBack, @NonNull TextView teAiIntro,
      @NonNull TextView teSave, @NonNull TextView teTitle, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.editBg = editBg;
    this.ivBack = ivBack;
    this.teAiIntro = teAiIntro;
    this.teSave = teSave;
    this.teTitle = teTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiChatbotImportInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChatbotImportInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, even when attachToParent is true. Attaching happens
    // through addView below, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_ai_chatbot_import_inspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChatbotImportInspirationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break out of this labeled block leaves it holding the ID
    // that failed. With six checks run in order, only the first absent view is named in the error.
    missingId: {
      id = R.id.edit_bg;
      View editBg = ViewBindings.findChildViewById(rootView, id);
      if (editBg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.teAiIntro;
      TextView teAiIntro = ViewBindings.findChildViewById(rootView, id);
      if (teAiIntro == null) {
        break missingId;
      }

      id = R.id.teSave;
      TextView teSave = ViewBindings.findChildViewById(rootView, id);
      if (teSave == null) {
        break missingId;
      }

      id = R.id.teTitle;
      TextView teTitle = ViewBindings.findChildViewById(rootView, id);
      if (teTitle == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException at this
      // cast.
      return new ActivityAiChatbotImportInspirationBinding((ConstraintLayout) rootView, editBg,
          ivBack, teAiIntro, teSave, teTitle, title);
    }
    // The resource name of the failed ID, not its number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
