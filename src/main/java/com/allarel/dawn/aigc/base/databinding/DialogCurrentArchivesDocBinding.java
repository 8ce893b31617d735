/*
 * Inflates R.layout.dialog_current_archives_doc and binds its RelativeLayout root to five
 * descendants: two plain Views, an ImageView, a TextView and a MaxAndMinHeightRecyclerView from
 * the project's widget package. inflate and bind share one path: the tree is inflated, optionally
 * attached, then passed to bind, which resolves each id in order. bind either returns an instance
 * whose five fields are all set, or throws NullPointerException naming the first id it could not
 * find. The instance holds no other state.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;
import com.allarel.dawn.aigc.base.widget.MaxAndMinHeightRecyclerView;

public final class DialogCurrentArchivesDocBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View firstLine;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final MaxAndMinHeightRecyclerView rvArchives;

  @NonNull
  public final View secondLine;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private DialogCurrentArchivesDocBinding(@NonNull RelativeLayout rootView,
      @NonNull View firstLine, @NonNull ImageView imgClose,
      @NonNull MaxAndMinHeightRecyclerView rvArchives, @NonNull View secondLine,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.firstLine = firstLine;
    this.imgClose = imgClose;
    this.rvArchives = rvArchives;
    this.secondLine = secondLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCurrentArchivesDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCurrentArchivesDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; a non-null parent still gives the root
    // matching layout params.
    View root = inflater.inflate(R.layout.dialog_current_archives_doc, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCurrentArchivesDocBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id.
    int id;
    missingId: {
      // first_line and second_line are typed as plain View, so any view class is accepted for
      // them.
      id = R.id.first_line;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rvArchives;
      // The generic result is cast to MaxAndMinHeightRecyclerView on assignment; a view of any
      // other class with id rvArchives throws ClassCastException.
      MaxAndMinHeightRecyclerView rvArchives = ViewBindings.findChildViewById(rootView, id);
      if (rvArchives == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a RelativeLayout.
      return new DialogCurrentArchivesDocBinding((RelativeLayout) rootView, firstLine, imgClose,
          rvArchives, secondLine, tvTitle);
    }
    // Reached only through a break, so id names the failed lookup; with img_close absent, the
    // message ends with a name of the form package:id/img_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
