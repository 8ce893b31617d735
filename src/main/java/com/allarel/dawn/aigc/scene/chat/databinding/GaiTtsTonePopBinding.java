/*
 * Binds the tone popup layout, which has a ConstraintLayout root. inflate produces the tree, and
 * bind collects eight child views by ID: three area views, three TextViews and two dividers. It
 * also exposes the root a second time under another field. The result holds every view in a public
 * final field for whoever shows the popup. A missing ID makes bind throw instead of returning a
 * partial binding.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;

public final class GaiTtsTonePopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View deleteArea;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View editArea;

  @NonNull
  public final TextView editView;

  /**
   * Refers to the same ConstraintLayout object as rootView and is obtained by casting the root,
   * not by a lookup.
   */
  @NonNull
  public final ConstraintLayout rectBg;

  @NonNull
  public final View renameArea;

  @NonNull
  public final TextView renameView;

  private GaiTtsTonePopBinding(@NonNull ConstraintLayout rootView, @NonNull View deleteArea,
      @NonNull TextView deleteView, @NonNull View divider1, @NonNull View divider2,
      @NonNull View editArea, @NonNull TextView editView, @NonNull ConstraintLayout rectBg,
      @NonNull View renameArea, @NonNull TextView renameView) {
    this.rootView = rootView;
    this.deleteArea = deleteArea;
    this.deleteView = deleteView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.editArea = editArea;
    this.editView = editView;
    this.rectBg = rectBg;
    this.renameArea = renameArea;
    this.renameView = renameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaiTtsTonePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaiTtsTonePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the new root, and attach is false so inflate returns
    // that root. The addView below throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.gai_tts_tone_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaiTtsTonePopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last ID tried, so a break reports the first missing view in lookup order. For
    // example, if divider2 is absent, delete_area, delete_view and divider1 pass, and id is left
    // at divider2 for the message. A missing rename_view would not be reported until divider2
    // exists.
    missingId: {
      id = R.id.delete_area;
      View deleteArea = ViewBindings.findChildViewById(rootView, id);
      if (deleteArea == null) {
        break missingId;
      }

      id = R.id.delete_view;
      TextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.edit_area;
      View editArea = ViewBindings.findChildViewById(rootView, id);
      if (editArea == null) {
        break missingId;
      }

      id = R.id.edit_view;
      TextView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      // This cast sits between lookups, so it runs before rename_area is checked. A root that is
      // not a ConstraintLayout throws ClassCastException even when the rename views are also
      // missing.
      ConstraintLayout rectBg = (ConstraintLayout) rootView;

      id = R.id.rename_area;
      View renameArea = ViewBindings.findChildViewById(rootView, id);
      if (renameArea == null) {
        break missingId;
      }

      id = R.id.rename_view;
      TextView renameView = ViewBindings.findChildViewById(rootView, id);
      if (renameView == null) {
        break missingId;
      }

      return new GaiTtsTonePopBinding((ConstraintLayout) rootView, deleteArea, deleteView, divider1,
          divider2, editArea, editView, rectBg, renameArea, renameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
