/*
 * Binds a grid video tile: a RoundCornerConstraintLayout root with the thumbnail image, a play
 * icon, a delete icon and a bold duration text. The inflate overloads create the view tree and
 * pass its root to bind. bind looks up four children by id. It also exposes the root itself a
 * second time as the root field. The binding is built only when every lookup succeeds; otherwise
 * bind throws, naming the first missing id.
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
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.allarel.dawn.aigc.picselect.lib.widget.RoundCornerConstraintLayout;

public final class GaiPsGrideItemVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the root field.
   */
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView psIvDelete;

  /**
   * The same instance as rootView, taken by a cast in bind rather than a lookup, so it can never
   * be reported as missing.
   */
  @NonNull
  public final RoundCornerConstraintLayout root;

  @NonNull
  public final MediumBoldTextView tvDuration;

  private GaiPsGrideItemVideoBinding(@NonNull RoundCornerConstraintLayout rootView,
      @NonNull ImageView img, @NonNull ImageView playIcon, @NonNull ImageView psIvDelete,
      @NonNull RoundCornerConstraintLayout root, @NonNull MediumBoldTextView tvDuration) {
    this.rootView = rootView;
    this.img = img;
    this.playIcon = playIcon;
    this.psIvDelete = psIvDelete;
    this.root = root;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaiPsGrideItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tile has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaiPsGrideItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added manually when attachToParent is true, which needs a non-null parent; false
    // leaves placement to the caller, such as a list adapter.
    View root = inflater.inflate(R.layout.gai_ps_gride_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run img, playIcon, ps_iv_delete, then tv_duration; the first miss decides the reported
   * name.
   */
  @NonNull
  public static GaiPsGrideItemVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.ps_iv_delete;
      ImageView psIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (psIvDelete == null) {
        break missingId;
      }

      // This cast is reached only after the first three views are found, so a root of the wrong
      // type throws ClassCastException here, before tv_duration is checked.
      RoundCornerConstraintLayout root = (RoundCornerConstraintLayout) rootView;

      id = R.id.tv_duration;
      MediumBoldTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new GaiPsGrideItemVideoBinding((RoundCornerConstraintLayout) rootView, img, playIcon,
          psIvDelete, root, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
