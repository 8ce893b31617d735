/*
 * Binds the half-screen member rights panel, which exposes twenty-one public view fields besides
 * its FrameLayout root. They include a close image, line and shadow images, a MemeberBuyView,
 * rights text fields, a horizontal item strip, a RecyclerView and a StateLayout. bind resolves
 * twenty of them by id in a fixed order and reuses the root itself as memberHalfLayout. The first
 * lookup that fails ends the chain, and the shared error code reports it by name. The inflate
 * overloads pass the inflated root to bind, so every path yields a fully populated binding or an
 * exception.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.RoundCornerRelativeLayout;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.my.member.R;
import com.allarel.dawn.aigc.my.member.widget.LineBgView;
import com.allarel.dawn.aigc.my.member.widget.MemeberBuyView;
import com.allarel.dawn.aigc.my.member.widget.StarLineView;

public final class MemberHalfRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final MemeberBuyView memberBuy;

  /**
   * Not a separate child: this field holds the same object as rootView, so changes made through
   * either field affect the one root FrameLayout.
   */
  @NonNull
  public final FrameLayout memberHalfLayout;

  @NonNull
  public final RoundCornerRelativeLayout memberRoundLayout;

  @NonNull
  public final LineBgView rightDescLayout;

  /**
   * The binding sets neither an adapter nor a layout manager on this RecyclerView. Callers must
   * attach both before it shows any items.
   */
  @NonNull
  public final RecyclerView rightListView;

  @NonNull
  public final TextView rightsCenter;

  @NonNull
  public final TextView rightsDesc;

  @NonNull
  public final LinearLayout rightsItemLiner;

  @NonNull
  public final HorizontalScrollView rightsItemScroll;

  @NonNull
  public final TextView rightsName;

  @NonNull
  public final TextView rightsTime;

  @NonNull
  public final TextView rightsTitle;

  @NonNull
  public final LinearLayout rightsTitleLayout;

  @NonNull
  public final ImageView rightsTitleMark;

  @NonNull
  public final ImageView shadow1;

  @NonNull
  public final ImageView shadow2;

  @NonNull
  public final StarLineView starLineView;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The constructor performs no checks of its own and only stores the references.
   */
  private MemberHalfRightBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull ImageView line1, @NonNull ImageView line2, @NonNull MemeberBuyView memberBuy,
      @NonNull FrameLayout memberHalfLayout,
      @NonNull RoundCornerRelativeLayout memberRoundLayout, @NonNull LineBgView rightDescLayout,
      @NonNull RecyclerView rightListView, @NonNull TextView rightsCenter,
      @NonNull TextView rightsDesc, @NonNull LinearLayout rightsItemLiner,
      @NonNull HorizontalScrollView rightsItemScroll, @NonNull TextView rightsName,
      @NonNull TextView rightsTime, @NonNull TextView rightsTitle,
      @NonNull LinearLayout rightsTitleLayout, @NonNull ImageView rightsTitleMark,
      @NonNull ImageView shadow1, @NonNull ImageView shadow2, @NonNull StarLineView starLineView,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.close = close;
    this.line1 = line1;
    this.line2 = line2;
    this.memberBuy = memberBuy;
    this.memberHalfLayout = memberHalfLayout;
    this.memberRoundLayout = memberRoundLayout;
    this.rightDescLayout = rightDescLayout;
    this.rightListView = rightListView;
    this.rightsCenter = rightsCenter;
    this.rightsDesc = rightsDesc;
    this.rightsItemLiner = rightsItemLiner;
    this.rightsItemScroll = rightsItemScroll;
    this.rightsName = rightsName;
    this.rightsTime = rightsTime;
    this.rightsTitle = rightsTitle;
    this.rightsTitleLayout = rightsTitleLayout;
    this.rightsTitleMark = rightsTitleMark;
    this.shadow1 = shadow1;
    this.shadow2 = shadow2;
    this.starLineView = starLineView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberHalfRightBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when several views are absent the exception names
    // the earliest in this sequence, e.g. close rather than stateLayout.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.line1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.memberBuy;
      // The lookup result is assigned to MemeberBuyView. If the layout uses another class for this
      // id, a ClassCastException is thrown here.
      MemeberBuyView memberBuy = ViewBindings.findChildViewById(rootView, id);
      if (memberBuy == null) {
        break missingId;
      }

      // No lookup is made for memberHalfLayout; the root is reused as that field, so this step
      // cannot break out and id is left as it was until the next lookup. The cast throws
      // ClassCastException if the root is not a FrameLayout, before any later lookup runs.
      FrameLayout memberHalfLayout = (FrameLayout) rootView;

      id = R.id.memberRoundLayout;
      RoundCornerRelativeLayout memberRoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberRoundLayout == null) {
        break missingId;
      }

      id = R.id.rightDescLayout;
      LineBgView rightDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightDescLayout == null) {
        break missingId;
      }

      // Ids in this layout mix snake_case (right_list_view) and camelCase (rightsDesc), while all
      // the fields are camelCase. Search the layout by the id string, not the field name.
      id = R.id.right_list_view;
      RecyclerView rightListView = ViewBindings.findChildViewById(rootView, id);
      if (rightListView == null) {
        break missingId;
      }

      id = R.id.rights_center;
      TextView rightsCenter = ViewBindings.findChildViewById(rootView, id);
      if (rightsCenter == null) {
        break missingId;
      }

      id = R.id.rightsDesc;
      TextView rightsDesc = ViewBindings.findChildViewById(rootView, id);
      if (rightsDesc == null) {
        break missingId;
      }

      id = R.id.rightsItemLiner;
      LinearLayout rightsItemLiner = ViewBindings.findChildViewById(rootView, id);
      if (rightsItemLiner == null) {
        break missingId;
      }

      id = R.id.rightsItemScroll;
      HorizontalScrollView rightsItemScroll = ViewBindings.findChildViewById(rootView, id);
      if (rightsItemScroll == null) {
        break missingId;
      }

      id = R.id.rights_name;
      TextView rightsName = ViewBindings.findChildViewById(rootView, id);
      if (rightsName == null) {
        break missingId;
      }

      id = R.id.rights_time;
      TextView rightsTime = ViewBindings.findChildViewById(rootView, id);
      if (rightsTime == null) {
        break missingId;
      }

      id = R.id.rights_title;
      TextView rightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightsTitle == null) {
        break missingId;
      }

      id = R.id.rights_title_layout;
      LinearLayout rightsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightsTitleLayout == null) {
        break missingId;
      }

      id = R.id.rights_title_mark;
      ImageView rightsTitleMark = ViewBindings.findChildViewById(rootView, id);
      if (rightsTitleMark == null) {
        break missingId;
      }

      id = R.id.shadow1;
      ImageView shadow1 = ViewBindings.findChildViewById(rootView, id);
      if (shadow1 == null) {
        break missingId;
      }

      id = R.id.shadow2;
      ImageView shadow2 = ViewBindings.findChildViewById(rootView, id);
      if (shadow2 == null) {
        break missingId;
      }

      id = R.id.starLineView;
      StarLineView starLineView = ViewBindings.findChildViewById(rootView, id);
      if (starLineView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // All twenty lookups have succeeded by this point. The root FrameLayout is passed twice,
      // once as rootView and once as memberHalfLayout.
      return new MemberHalfRightBinding((FrameLayout) rootView, close, line1, line2, memberBuy,
          memberHalfLayout, memberRoundLayout, rightDescLayout, rightListView, rightsCenter,
          rightsDesc, rightsItemLiner, rightsItemScroll, rightsName, rightsTime, rightsTitle,
          rightsTitleLayout, rightsTitleMark, shadow1, shadow2, starLineView, stateLayout);
    }
    // Reached from any of the twenty breaks. A layout lacking shadow2, for instance, fails with a
    // message whose resource name ends in shadow2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MemberHalfRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params until whatever adds it to a
    // hierarchy supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberHalfRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.member_half_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
