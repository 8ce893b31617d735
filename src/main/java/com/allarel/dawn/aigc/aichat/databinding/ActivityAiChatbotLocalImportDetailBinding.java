/*
 * Binds the views of the activity_ai_chatbot_local_import_detail layout to final typed fields. The
 * two inflate methods inflate the layout and hand the root to bind, and bind can also be called on
 * an existing view. bind checks each required view in turn and stops at the first one it cannot
 * find. Because of this, a returned instance always has every field set, and a failed lookup
 * throws instead of returning null.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;

public final class ActivityAiChatbotLocalImportDetailBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout, and bind casts the view it receives to that class, so a
   * layout whose root is another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edAiIntro;

  @NonNull
  public final View editBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView teCurrentSize;

  @NonNull
  public final TextView teLimitation;

  @NonNull
  public final TextView teSave;

  @NonNull
  public final TextView teTitle;

  @NonNull
  public final RelativeLayout title;

  /**
   * Only bind calls this, after every view has been found.
   */
  private ActivityAiChatbotLocalImportDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edAiIntro, @NonNull View editBg, @NonNull ImageView ivBack,
      @NonNull TextView teCurrentSize, @NonNull TextView teLimitation, @NonNull TextView teSave,
      @NonNull TextView teTitle, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.edAiIntro = edAiIntro;
    this.editBg = editBg;
    this.ivBack = ivBack;
    this.teCurrentSize = teCurrentSize;
    this.teLimitation = teLimitation;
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
  public static ActivityAiChatbotLocalImportDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChatbotLocalImportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent only shapes the root's layout parameters, and
    // the manual addView below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ai_chatbot_local_import_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChatbotLocalImportDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // id always holds the ID currently being looked up, so the code after the block can name the
    // view that was missing.
    missingId: {
      id = R.id.edAiIntro;
      EditText edAiIntro = ViewBindings.findChildViewById(rootView, id);
      if (edAiIntro == null) {
        break missingId;
      }

      id = R.id.edit_bg;
      // Bound as a plain View, so only View methods are available on editBg without a cast.
      View editBg = ViewBindings.findChildViewById(rootView, id);
      if (editBg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.teCurrentSize;
      TextView teCurrentSize = ViewBindings.findChildViewById(rootView, id);
      if (teCurrentSize == null) {
        break missingId;
      }

      id = R.id.teLimitation;
      TextView teLimitation = ViewBindings.findChildViewById(rootView, id);
      if (teLimitation == null) {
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

      // Every lookup has succeeded at this point.
      return new ActivityAiChatbotLocalImportDetailBinding((ConstraintLayout) rootView, edAiIntro,
          editBg, ivBack, teCurrentSize, teLimitation, teSave, teTitle, title);
    }
    // Converts the failing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
