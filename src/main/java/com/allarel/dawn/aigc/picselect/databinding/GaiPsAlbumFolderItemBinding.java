/*
 * Wraps an item layout with a RelativeLayout root holding an ImageView, a MediumBoldTextView from
 * the picture library and a TextView. Callers inflate it with or without a parent, and every path
 * ends in bind. bind resolves first_image, tv_folder_name and tv_select_tag in that order and
 * throws an exception naming the first one missing.
 */
package com.allarel.dawn.aigc.picselect.databinding;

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

import com.allarel.dawn.aigc.picselect.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * ViewBinding for {@code gai_ps_album_folder_item.xml}
 */
public final class GaiPsAlbumFolderItemBinding implements ViewBinding {
  /**
   * The root view of this binding
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * View with ID {@code first_image}.
   */
  @NonNull
  public final ImageView firstImage;

  /**
   * View with ID {@code tv_folder_name}.
   */
  @NonNull
  public final MediumBoldTextView tvFolderName;

  /**
   * View with ID {@code tv_select_tag}.
   */
  @NonNull
  public final TextView tvSelectTag;

  /**
   * Private, so the only instances are those that bind builds after all three children resolve.
   */
  private GaiPsAlbumFolderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView firstImage, @NonNull MediumBoldTextView tvFolderName,
      @NonNull TextView tvSelectTag) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.tvFolderName = tvFolderName;
    this.tvSelectTag = tvSelectTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaiPsAlbumFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root carries no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaiPsAlbumFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters here. Attaching is a separate addView call, which
    // fails when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.gai_ps_album_folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaiPsAlbumFolderItemBinding bind(@NonNull View rootView) {
    int id;
    // If first_image resolves but tv_folder_name does not, id still holds R.id.tv_folder_name at
    // the break. tv_select_tag is never looked up, and the thrown message names tv_folder_name.
    missingId: {
      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      MediumBoldTextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_select_tag;
      TextView tvSelectTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTag == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new GaiPsAlbumFolderItemBinding((RelativeLayout) rootView, firstImage, tvFolderName,
          tvSelectTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
