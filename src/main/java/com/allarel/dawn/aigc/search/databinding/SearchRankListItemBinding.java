/*
 * Holds ready references to the views of the search_rank_list_item layout so callers do not look
 * them up again. Both inflate overloads build the view tree and pass it to bind. bind can also
 * wrap a tree that was inflated elsewhere. It resolves each of the seven children by ID before it
 * calls the private constructor. If a child cannot be found it throws with that child's resource
 * name, so a returned binding never holds a null child field.
 */
package com.allarel.dawn.aigc.search.databinding;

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

import com.allarel.dawn.aigc.search.R;

public final class SearchRankListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is ConstraintLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView indexImgView;

  @NonNull
  public final ConstraintLayout nameArea;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView numView;

  @NonNull
  public final ImageView pinImgView;

  @NonNull
  public final TextView positionView;

  @NonNull
  public final ImageView tagView;

  private SearchRankListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView indexImgView, @NonNull ConstraintLayout nameArea,
      @NonNull TextView nameView, @NonNull TextView numView, @NonNull ImageView pinImgView,
      @NonNull TextView positionView, @NonNull ImageView tagView) {
    this.rootView = rootView;
    this.indexImgView = indexImgView;
    this.nameArea = nameArea;
    this.nameView = nameView;
    this.numView = numView;
    this.pinImgView = pinImgView;
    this.positionView = positionView;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the XML root are not turned into layout
    // params. The caller attaches the view with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params that match the
    // parent's type without adding the view. The view is then added explicitly below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_rank_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRankListItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block and leaves id set to the ID that failed. For
    // example, if name_view is absent, id is R.id.name_view when the block exits, and only that
    // view is reported even if later ones are missing too.
    missingId: {
      id = R.id.index_img_view;
      ImageView indexImgView = ViewBindings.findChildViewById(rootView, id);
      if (indexImgView == null) {
        break missingId;
      }

      id = R.id.name_area;
      ConstraintLayout nameArea = ViewBindings.findChildViewById(rootView, id);
      if (nameArea == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.num_view;
      TextView numView = ViewBindings.findChildViewById(rootView, id);
      if (numView == null) {
        break missingId;
      }

      id = R.id.pin_img_view;
      ImageView pinImgView = ViewBindings.findChildViewById(rootView, id);
      if (pinImgView == null) {
        break missingId;
      }

      id = R.id.position_view;
      TextView positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.tag_view;
      ImageView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // Reaching here means all seven lookups succeeded. The root is cast rather than looked up,
      // so a root of another class throws ClassCastException instead of the missing-view message.
      return new SearchRankListItemBinding((ConstraintLayout) rootView, indexImgView, nameArea,
          nameView, numView, pinImgView, positionView, tagView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
