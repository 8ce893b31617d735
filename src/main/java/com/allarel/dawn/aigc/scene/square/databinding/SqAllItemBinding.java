/*
 * Inflates or wraps the sq_all_item layout: a ConstraintLayout root with a cover image,
 * description and name texts, a badge view, a mask view and an ExoPlayer PlayerView. bind requires
 * all six children and returns a binding only when each is found; otherwise it throws with the
 * first missing ID. The binding holds view references only, and creates or sets no player.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.RatioImageView;
import com.allarel.dawn.aigc.base.widget.RoleBadgeLevelView;
import com.allarel.dawn.aigc.scene.square.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class SqAllItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RatioImageView from the base widget package; the lookup assigns to that type, so
   * cover_view in the layout must be compatible with it.
   */
  @NonNull
  public final RatioImageView coverView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final RoleBadgeLevelView ivBadge;

  /**
   * Bound only as a plain View, so type-specific methods need a cast.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final TextView nameView;

  /**
   * This binding only looks up the PlayerView and never sets a player on it.
   */
  @NonNull
  public final PlayerView playerView;

  private SqAllItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatioImageView coverView, @NonNull TextView descView,
      @NonNull RoleBadgeLevelView ivBadge, @NonNull View mask, @NonNull TextView nameView,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.descView = descView;
    this.ivBadge = ivBadge;
    this.mask = mask;
    this.nameView = nameView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the item root that bind expects;
    // when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.sq_all_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqAllItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.cover_view;
      RatioImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      // The ID ivBadge is camel case unlike its neighbours, so the R.id reference must keep that
      // exact spelling.
      id = R.id.ivBadge;
      RoleBadgeLevelView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Constructed only after all six lookups return non-null, which keeps every NonNull field
      // non-null.
      return new SqAllItemBinding((ConstraintLayout) rootView, coverView, descView, ivBadge, mask,
          nameView, playerView);
    }
    // Example: if name_view is absent, the first four lookups pass, id holds R.id.name_view, and
    // the message ends in id/name_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
