/*
 * Inflates reward_rank_item and binds its RelativeLayout root, a ShapeableImageView avatar and two
 * TextViews, tv_name and tv_top_rank, into an immutable holder. Inflation hands the root to bind.
 * bind checks the three children in order and constructs the holder only after all of them are
 * found.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.reward.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RewardRankItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTopRank;

  private RewardRankItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull TextView tvName, @NonNull TextView tvTopRank) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.tvName = tvName;
    this.tvTopRank = tvTopRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this item's own root, never the parent, and
    // bind then casts it to RelativeLayout. A passed parent still supplies layout params.
    View root = inflater.inflate(R.layout.reward_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardRankItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and ends in an exception naming its id.
    int id;
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The last of three lookups. If avatar and tv_name exist but tv_top_rank does not, id is
      // R.id.tv_top_rank at this point. The exception then reads "Missing required view with ID:"
      // followed by its package:id/tv_top_rank name.
      id = R.id.tv_top_rank;
      TextView tvTopRank = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRank == null) {
        break missingId;
      }

      return new RewardRankItemBinding((RelativeLayout) rootView, avatar, tvName, tvTopRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
