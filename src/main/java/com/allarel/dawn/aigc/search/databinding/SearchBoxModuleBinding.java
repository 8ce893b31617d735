/*
 * Gives typed access to the views of a search box layout whose root is a ConstraintLayout: a back
 * button, an edit field with its background, search and clear icons, a divider line and a search
 * text. Instances come from inflate, which inflates and then calls bind, or from bind on a root
 * the caller already has. bind fails fast with the name of the first required ID it cannot find,
 * so a layout edit that drops or renames one of these views shows up on the first bind.
 */
package com.allarel.dawn.aigc.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.search.R;

public final class SearchBoxModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View editBg;

  /**
   * Typed as EditText, so callers can read and change the query text without a cast.
   */
  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final View searchVerticalLine;

  @NonNull
  public final TextView tvSearch;

  private SearchBoxModuleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull View editBg, @NonNull EditText editSearch, @NonNull ImageView imgSearch,
      @NonNull ImageView searchClear, @NonNull View searchVerticalLine,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.back = back;
    this.editBg = editBg;
    this.editSearch = editSearch;
    this.imgSearch = imgSearch;
    this.searchClear = searchClear;
    this.searchVerticalLine = searchVerticalLine;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBoxModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBoxModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the root is added only once,
    // by the explicit addView below.
    View root = inflater.inflate(R.layout.search_box_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBoxModuleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // Checks run in this order: back, edit_bg, edit_search, img_search, search_clear,
      // search_vertical_line, tv_search; the first null in this order ends the block.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit_bg;
      View editBg = ViewBindings.findChildViewById(rootView, id);
      if (editBg == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_vertical_line;
      View searchVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (searchVerticalLine == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Casting requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new SearchBoxModuleBinding((ConstraintLayout) rootView, back, editBg, editSearch,
          imgSearch, searchClear, searchVerticalLine, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
