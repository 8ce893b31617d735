/*
 * Holds typed references to the views of the activity_ai_import_detail layout, which has a
 * ConstraintLayout root and eight required children. These are an edit field, a plain background
 * view, a back image, four text views and a title container. The inflate overloads inflate the
 * layout without attaching, add it to the parent if asked, and pass it to bind. bind resolves each
 * child by id in a fixed order and throws on the first one that is absent. The binding keeps no
 * other state, and every field is set once in the private constructor.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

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

import com.allarel.dawn.aigc.aiedit.R;

public final class ActivityAiImportDetailBinding implements ViewBinding {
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

  private ActivityAiImportDetailBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityAiImportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiImportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; the addView below does it instead, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ai_import_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiImportDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the throw below name the right view; swapping
      // the two lines would report the previous id.
      id = R.id.edAiIntro;
      EditText edAiIntro = ViewBindings.findChildViewById(rootView, id);
      if (edAiIntro == null) {
        break missingId;
      }

      id = R.id.edit_bg;
      // editBg is looked up as a plain View, so any view type under that id is accepted.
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

      // title is a RelativeLayout container, separate from the teTitle text view found just before
      // it.
      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityAiImportDetailBinding((ConstraintLayout) rootView, edAiIntro, editBg,
          ivBack, teCurrentSize, teLimitation, teSave, teTitle, title);
    }
    // For example, if only teSave is absent, the lookups before it succeed, id is R.id.teSave, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
