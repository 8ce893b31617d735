/*
 * Binds the item_mine_block_my_subscribe layout, exposing its ConstraintLayout root and the views
 * ivMemberNew, teMemberIntro and teMyPremium. inflate builds the view tree from the layout
 * resource, adds it to a parent if asked, then delegates to bind. bind resolves each child by id
 * and either returns a complete binding or throws. The fields are fixed at construction, so a
 * binding always refers to one tree.
 */
package com.allarel.dawn.aigc.personal.databinding;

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

import com.allarel.dawn.aigc.personal.R;

public final class ItemMineBlockMySubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMemberNew;

  @NonNull
  public final TextView teMemberIntro;

  @NonNull
  public final TextView teMyPremium;

  private ItemMineBlockMySubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMemberNew, @NonNull TextView teMemberIntro,
      @NonNull TextView teMyPremium) {
    this.rootView = rootView;
    this.ivMemberNew = ivMemberNew;
    this.teMemberIntro = teMemberIntro;
    this.teMyPremium = teMyPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineBlockMySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineBlockMySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens on the next lines, so the
    // returned root is always this layout's top view.
    View root = inflater.inflate(R.layout.item_mine_block_my_subscribe, parent, false);
    if (attachToParent) {
      // Requires a non-null parent. The one-argument inflate never reaches this line because it
      // passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineBlockMySubscribeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivMemberNew;
      ImageView ivMemberNew = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberNew == null) {
        break missingId;
      }

      id = R.id.teMemberIntro;
      // Looked up only if ivMemberNew was found, since each step exits early through the labeled
      // break.
      TextView teMemberIntro = ViewBindings.findChildViewById(rootView, id);
      if (teMemberIntro == null) {
        break missingId;
      }

      id = R.id.teMyPremium;
      TextView teMyPremium = ViewBindings.findChildViewById(rootView, id);
      if (teMyPremium == null) {
        break missingId;
      }

      return new ItemMineBlockMySubscribeBinding((ConstraintLayout) rootView, ivMemberNew,
          teMemberIntro, teMyPremium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout id surfaces as a NullPointerException at bind time, so callers that catch
    // it must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
