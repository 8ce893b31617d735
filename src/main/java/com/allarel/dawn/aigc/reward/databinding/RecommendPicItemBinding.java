/*
 * Turns the recommend_pic_item layout, a FrameLayout with a ShapeableImageView, a mask View and a
 * count TextView, into one object with typed fields. Both inflate overloads build the tree and
 * pass it to bind. bind resolves each child by id in a fixed order and throws on the first one it
 * cannot find.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.reward.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RecommendPicItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView imgReward;

  @NonNull
  public final View mask;

  @NonNull
  public final TextView tvCount;

  private RecommendPicItemBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView imgReward, @NonNull View mask, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.imgReward = imgReward;
    this.mask = mask;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params. When
    // attachToParent is true the view is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.recommend_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendPicItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null check breaks out with id still set to the lookup that failed, so one error path
    // serves all three children.
    missingId: {
      id = R.id.img_reward;
      ShapeableImageView imgReward = ViewBindings.findChildViewById(rootView, id);
      if (imgReward == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new RecommendPicItemBinding((FrameLayout) rootView, imgReward, mask, tvCount);
    }
    // If tv_count were absent, id would be R.id.tv_count here and the message would end with its
    // full resource name, package:id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
