/*
 * Binds the premium rights layout, a RelativeLayout with two image views, two plain views, a
 * RecyclerView and two text views, to typed final fields so callers can reach them without
 * repeated lookups. Callers either use inflate, which inflates the layout resource and then calls
 * bind, or call bind directly on a view already inflated from that layout. Both routes end in the
 * private constructor with every field set, or else throw. RightLayoutBinding in this document
 * also calls bind on an included copy of this layout.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;

public final class PremiumRightsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgLabel;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvRightVs;

  @NonNull
  public final TextView tvRights;

  private PremiumRightsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgArrow,
      @NonNull ImageView imgLabel, @NonNull View line1, @NonNull View line2,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvRightVs, @NonNull TextView tvRights) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgLabel = imgLabel;
    this.line1 = line1;
    this.line2 = line2;
    this.recyclerView = recyclerView;
    this.tvRightVs = tvRightVs;
    this.tvRights = tvRights;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumRightsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumRightsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root rather than the parent. A non-null parent still supplies layout params, and attaching
    // is left to addView below.
    View root = inflater.inflate(R.layout.premium_rights_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView on a null parent
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumRightsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before searching, so a break out of this block leaves id on
    // the first view that was not found. For example, if img_arrow is found but img_label is not,
    // the lookups stop there, id holds R.id.img_label, and the message below names img_label.
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_label;
      ImageView imgLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgLabel == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_right_vs;
      TextView tvRightVs = ViewBindings.findChildViewById(rootView, id);
      if (tvRightVs == null) {
        break missingId;
      }

      id = R.id.tv_rights;
      TextView tvRights = ViewBindings.findChildViewById(rootView, id);
      if (tvRights == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, which happens when
      // bind is given a view that did not come from this layout.
      return new PremiumRightsLayoutBinding((RelativeLayout) rootView, imgArrow, imgLabel, line1,
          line2, recyclerView, tvRightVs, tvRights);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message reads like
    // "Missing required view with ID: <package>:id/img_label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
