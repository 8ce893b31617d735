/*
 * Binds a grid image tile: a RoundCornerConstraintLayout root holding the picture ImageView and a
 * delete ImageView. Both inflate overloads create the view tree and pass its root to bind. bind
 * looks up the two children by id and builds the binding only when both are found. Otherwise it
 * throws, naming the first missing id.
 */
package com.allarel.dawn.aigc.picselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.picselect.R;
import com.allarel.dawn.aigc.picselect.lib.widget.RoundCornerConstraintLayout;

public final class GaiPsGrideItemImgBinding implements ViewBinding {
  /**
   * Set from a cast in bind, so the layout's root must be a RoundCornerConstraintLayout.
   */
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView psIvDelete;

  private GaiPsGrideItemImgBinding(@NonNull RoundCornerConstraintLayout rootView,
      @NonNull ImageView img, @NonNull ImageView psIvDelete) {
    this.rootView = rootView;
    this.img = img;
    this.psIvDelete = psIvDelete;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaiPsGrideItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaiPsGrideItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately after inflation; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.gai_ps_gride_item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * img is checked before ps_iv_delete, so if both are absent the exception names img.
   */
  @NonNull
  public static GaiPsGrideItemImgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ps_iv_delete;
      ImageView psIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (psIvDelete == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view error.
      return new GaiPsGrideItemImgBinding((RoundCornerConstraintLayout) rootView, img, psIvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
