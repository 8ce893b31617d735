/*
 * Binds the tone-settings popup layout, which has a ConstraintLayout root. bind looks up five
 * child views by ID, two area views with their TextViews and one divider, and exposes them with
 * the root as public final fields. inflate only builds the tree and delegates to bind. A view
 * inflated elsewhere from the same layout can therefore be wrapped by calling bind directly.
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

public final class GaiTtsToneSetPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View deleteArea;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View editArea;

  @NonNull
  public final TextView editView;

  /**
   * Same object as rootView: bind casts the root rather than looking this field up.
   */
  @NonNull
  public final ConstraintLayout rectBg;

  private GaiTtsToneSetPopBinding(@NonNull ConstraintLayout rootView, @NonNull View deleteArea,
      @NonNull TextView deleteView, @NonNull View divider1, @NonNull View editArea,
      @NonNull TextView editView, @NonNull ConstraintLayout rectBg) {
    this.rootView = rootView;
    this.deleteArea = deleteArea;
    this.deleteView = deleteView;
    this.divider1 = divider1;
    this.editArea = editArea;
    this.editView = editView;
    this.rectBg = rectBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaiTtsToneSetPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaiTtsToneSetPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params, and attach is false so inflate returns the new
    // root. The manual addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.gai_tts_tone_set_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaiTtsToneSetPopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last ID tried, so the exception names the first missing view. For
    // example, if edit_area is absent, the three lookups before it succeed, id is left at
    // edit_area, and getResourceName turns it into the name in the message.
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

      // The cast runs only after all five lookups succeed. A missing child is therefore reported
      // before a wrong root type can raise ClassCastException.
      ConstraintLayout rectBg = (ConstraintLayout) rootView;

      return new GaiTtsToneSetPopBinding((ConstraintLayout) rootView, deleteArea, deleteView,
          divider1, editArea, editView, rectBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
