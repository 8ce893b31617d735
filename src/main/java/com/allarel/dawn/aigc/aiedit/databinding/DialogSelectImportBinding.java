/*
 * Binds the dialog_select_import layout to typed fields: a RelativeLayout root, the rlBottom
 * container, the teImportStory and teInspiration text views, and the plain views topView and
 * viewTop. inflate turns the layout into views and calls bind on the root. bind looks up the five
 * children one after another and throws at the first missing one; otherwise it builds the binding
 * through the private constructor.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aiedit.R;

public final class DialogSelectImportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, so a view with id rlBottom of another class causes ClassCastException
   * at the lookup, not the missing-view message.
   */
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

  private DialogSelectImportBinding(@NonNull RelativeLayout rootView,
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
  public static DialogSelectImportBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no container, so the root is neither
    // attached nor given layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectImportBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the first missing view.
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

      // topView and viewTop are distinct ids, each checked separately, and both must be present.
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

      return new DialogSelectImportBinding((RelativeLayout) rootView, rlBottom, teImportStory,
          teInspiration, topView, viewTop);
    }
    // id holds the last value assigned before the break. If rlBottom and viewTop were both absent,
    // the message would name rlBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
