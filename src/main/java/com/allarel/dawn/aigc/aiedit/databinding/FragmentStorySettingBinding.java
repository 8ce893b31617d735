/*
 * Binds the fragment_story_setting layout, rooted in a ConstraintLayout, to typed fields. These
 * are CustomEdit inputs for input_content and inputTitle, ImageView ivBack, TextViews title and
 * tvSend, and the nested ConstraintLayout topBar. Either inflate overload ends in bind, which
 * checks the six ids in a fixed order. Success yields a binding whose fields are all non-null and
 * final; the first absent id aborts with an exception naming it.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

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

import com.allarel.dawn.aigc.aiedit.R;
import com.allarel.dawn.aigc.base.widget.CustomEdit;

public final class FragmentStorySettingBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. Unlike the six children it is taken as given rather
   * than searched for, so only its type is checked, by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomEdit inputContent;

  @NonNull
  public final CustomEdit inputTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvSend;

  private FragmentStorySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEdit inputContent, @NonNull CustomEdit inputTitle, @NonNull ImageView ivBack,
      @NonNull TextView title, @NonNull ConstraintLayout topBar, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.inputContent = inputContent;
    this.inputTitle = inputTitle;
    this.ivBack = ivBack;
    this.title = title;
    this.topBar = topBar;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and its layout_ attributes have no container
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_story_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorySettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the first missing view.
    int id;
    // Lookups run top to bottom and the first null breaks out, leaving later ids unchecked, so
    // only one missing view is reported per call.
    missingId: {
      id = R.id.input_content;
      CustomEdit inputContent = ViewBindings.findChildViewById(rootView, id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.inputTitle;
      CustomEdit inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new FragmentStorySettingBinding((ConstraintLayout) rootView, inputContent, inputTitle,
          ivBack, title, topBar, tvSend);
    }
    // For example, if only tvSend is absent, all five earlier lookups succeed, id is R.id.tvSend,
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
