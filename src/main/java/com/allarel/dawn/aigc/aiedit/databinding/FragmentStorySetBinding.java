/*
 * Binds the fragment_story_set layout to fields: CustomEdit inputs inputContent and inputTitle,
 * ImageView ivBack, TextViews title and tvSend, and a ConstraintLayout topBar nested under a
 * ConstraintLayout root. inflate produces the view tree and calls bind. bind resolves the six
 * children in order and either returns a complete binding or throws for the first missing id; no
 * other code path constructs an instance.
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

public final class FragmentStorySetBinding implements ViewBinding {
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

  /**
   * A child of rootView found by id, not the root itself. Both share the ConstraintLayout type, so
   * mixing them up compiles without error.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvSend;

  private FragmentStorySetBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentStorySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be built; attaching is done by hand below, so
    // the binding wraps the inflated root. Passing true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_story_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorySetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the first missing view.
    int id;
    missingId: {
      // The resource ids use both snake_case and camelCase (input_content, inputTitle). Each must
      // match the layout exactly, or its lookup reports it missing.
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

      return new FragmentStorySetBinding((ConstraintLayout) rootView, inputContent, inputTitle,
          ivBack, title, topBar, tvSend);
    }
    // Only reached via a break. For example, with ivBack and tvSend both absent, the two inputs
    // are found, the ivBack check breaks out, and the message names ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
