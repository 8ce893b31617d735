/*
 * Binds the inflated bottom_my_layout view tree to typed fields, so callers reach its widgets
 * without their own findViewById calls. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up the 37 required children by id in a fixed order and stops at the
 * first absent one with a NullPointerException naming that id. When every lookup succeeds, bind
 * passes the root and all children to the private constructor, which stores them in final fields.
 * getRoot then returns the root LinearLayout, and the object holds no other state.
 */
package com.allarel.dawn.aigc.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.personal.R;
import com.allarel.dawn.aigc.personal.viewholder.RoleHorizontalView;
import com.allarel.dawn.aigc.personal.viewholder.RoleListView;
import com.allarel.dawn.aigc.personal.viewholder.RoleMoreView;

/**
 * Holds one reference per required view. Instances exist only through bind, because the
 * constructor is private, so every public field is non-null once an instance is returned.
 */
public final class BottomMyLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout; bind casts the view it was given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is named after the id it was looked up by, with underscored ids turned into
   * camelCase, as for moreGroup, moreIcon, roleScrollView and tvMore. Search the layout for the
   * snake_case id when tracing one of these.
   */
  @NonNull
  public final ImageView ivCha;

  @NonNull
  public final ImageView ivCreater;

  @NonNull
  public final ImageView ivCreaterNew;

  @NonNull
  public final ImageView ivExchangeCode;

  @NonNull
  public final ImageView ivExchangeCodeNew;

  @NonNull
  public final ImageView ivIn2x;

  /**
   * The declared type of each field must match the widget in the layout. findChildViewById returns
   * it through a generic type, so a mismatch surfaces as a ClassCastException inside bind rather
   * than as the missing-view error.
   */
  @NonNull
  public final RelativeLayout lineCoin;

  @NonNull
  public final RelativeLayout linePremium;

  @NonNull
  public final RelativeLayout lineRoleNull;

  @NonNull
  public final LinearLayout moreGroup;

  @NonNull
  public final ImageView moreIcon;

  /**
   * Typed as the project's RoleHorizontalView, so the layout must place that class, or a subclass,
   * under this id.
   */
  @NonNull
  public final RoleHorizontalView osl;

  @NonNull
  public final RelativeLayout rlCreater;

  @NonNull
  public final RelativeLayout rlDiscord;

  @NonNull
  public final RelativeLayout rlExchangeCode;

  @NonNull
  public final RelativeLayout rlMyRole;

  @NonNull
  public final RelativeLayout rlWork;

  @NonNull
  public final HorizontalScrollView roleScrollView;

  @NonNull
  public final RoleListView rvRoleList;

  @NonNull
  public final TextView teCreateRole;

  @NonNull
  public final TextView teEmptyText;

  @NonNull
  public final TextView teEmptyWork;

  @NonNull
  public final TextView teFeedBack;

  @NonNull
  public final TextView teMyOrder;

  @NonNull
  public final TextView teMyReward;

  @NonNull
  public final TextView teOriginal;

  @NonNull
  public final TextView tePremium;

  @NonNull
  public final TextView tePremiumIntro;

  @NonNull
  public final TextView teRoleSize;

  @NonNull
  public final TextView teSet;

  @NonNull
  public final TextView teWorkSize;

  @NonNull
  public final TextView teXCoin;

  @NonNull
  public final TextView teXCoinCount;

  /**
   * Declared as RoleMoreView; go by that type, not by the tv prefix, when deciding which methods
   * can be called on it.
   */
  @NonNull
  public final RoleMoreView tvMore;

  @NonNull
  public final ImageView view;

  @NonNull
  public final ImageView view4;

  /**
   * Typed as plain View, so any widget under this id binds without a cast failure.
   */
  @NonNull
  public final View viewBac;

  /**
   * Takes the root followed by the 37 children in the same order bind passes them. Many
   * neighbouring parameters share a type, so swapping two ImageView or TextView arguments still
   * compiles but wires a field to the wrong widget.
   */
  private BottomMyLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCha,
      @NonNull ImageView ivCreater, @NonNull ImageView ivCreaterNew,
      @NonNull ImageView ivExchangeCode, @NonNull ImageView ivExchangeCodeNew,
      @NonNull ImageView ivIn2x, @NonNull RelativeLayout lineCoin,
      @NonNull RelativeLayout linePremium, @NonNull RelativeLayout lineRoleNull,
      @NonNull LinearLayout moreGroup, @NonNull ImageView moreIcon, @NonNull RoleHorizontalView osl,
      @NonNull RelativeLayout rlCreater, @NonNull RelativeLayout rlDiscord,
      @NonNull RelativeLayout rlExchangeCode, @NonNull RelativeLayout rlMyRole,
      @NonNull RelativeLayout rlWork, @NonNull HorizontalScrollView roleScrollView,
      @NonNull RoleListView rvRoleList, @NonNull TextView teCreateRole,
      @NonNull TextView teEmptyText, @NonNull TextView teEmptyWork, @NonNull TextView teFeedBack,
      @NonNull TextView teMyOrder, @NonNull TextView teMyReward, @NonNull TextView teOriginal,
      @NonNull TextView tePremium, @NonNull TextView tePremiumIntro, @NonNull TextView teRoleSize,
      @NonNull TextView teSet, @NonNull TextView teWorkSize, @NonNull TextView teXCoin,
      @NonNull TextView teXCoinCount, @NonNull RoleMoreView tvMore, @NonNull ImageView view,
      @NonNull ImageView view4, @NonNull View viewBac) {
    this.rootView = rootView;
    this.ivCha = ivCha;
    this.ivCreater = ivCreater;
    this.ivCreaterNew = ivCreaterNew;
    this.ivExchangeCode = ivExchangeCode;
    this.ivExchangeCodeNew = ivExchangeCodeNew;
    this.ivIn2x = ivIn2x;
    this.lineCoin = lineCoin;
    this.linePremium = linePremium;
    this.lineRoleNull = lineRoleNull;
    this.moreGroup = moreGroup;
    this.moreIcon = moreIcon;
    this.osl = osl;
    this.rlCreater = rlCreater;
    this.rlDiscord = rlDiscord;
    this.rlExchangeCode = rlExchangeCode;
    this.rlMyRole = rlMyRole;
    this.rlWork = rlWork;
    this.roleScrollView = roleScrollView;
    this.rvRoleList = rvRoleList;
    this.teCreateRole = teCreateRole;
    this.teEmptyText = teEmptyText;
    this.teEmptyWork = teEmptyWork;
    this.teFeedBack = teFeedBack;
    this.teMyOrder = teMyOrder;
    this.teMyReward = teMyReward;
    this.teOriginal = teOriginal;
    this.tePremium = tePremium;
    this.tePremiumIntro = tePremiumIntro;
    this.teRoleSize = teRoleSize;
    this.teSet = teSet;
    this.teWorkSize = teWorkSize;
    this.teXCoin = teXCoin;
    this.teXCoinCount = teXCoinCount;
    this.tvMore = tvMore;
    this.view = view;
    this.view4 = view4;
    this.viewBac = viewBac;
  }

  /**
   * Returns the same root that bind received, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * and the view is not attached; the caller adds it itself.
   */
  @NonNull
  public static BottomMyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root. Attaching here instead would make inflate
    // return parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.bottom_my_layout, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup runs after attaching, so if bind throws, root has already been added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout with all 37 ids somewhere beneath it; the view may come
   * from this class's inflate or from elsewhere.
   */
  @NonNull
  public static BottomMyLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so at any break it holds the id that failed. Moving
      // an assignment below its lookup would report the previous view instead.
      id = R.id.ivCha;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so the root's own id can never satisfy one of these lookups.
      ImageView ivCha = ViewBindings.findChildViewById(rootView, id);
      if (ivCha == null) {
        break missingId;
      }

      id = R.id.ivCreater;
      ImageView ivCreater = ViewBindings.findChildViewById(rootView, id);
      if (ivCreater == null) {
        break missingId;
      }

      id = R.id.ivCreaterNew;
      ImageView ivCreaterNew = ViewBindings.findChildViewById(rootView, id);
      if (ivCreaterNew == null) {
        break missingId;
      }

      id = R.id.ivExchangeCode;
      ImageView ivExchangeCode = ViewBindings.findChildViewById(rootView, id);
      if (ivExchangeCode == null) {
        break missingId;
      }

      id = R.id.ivExchangeCodeNew;
      ImageView ivExchangeCodeNew = ViewBindings.findChildViewById(rootView, id);
      if (ivExchangeCodeNew == null) {
        break missingId;
      }

      id = R.id.ivIn2x;
      ImageView ivIn2x = ViewBindings.findChildViewById(rootView, id);
      if (ivIn2x == null) {
        break missingId;
      }

      id = R.id.lineCoin;
      RelativeLayout lineCoin = ViewBindings.findChildViewById(rootView, id);
      if (lineCoin == null) {
        break missingId;
      }

      id = R.id.linePremium;
      RelativeLayout linePremium = ViewBindings.findChildViewById(rootView, id);
      if (linePremium == null) {
        break missingId;
      }

      id = R.id.lineRoleNull;
      RelativeLayout lineRoleNull = ViewBindings.findChildViewById(rootView, id);
      if (lineRoleNull == null) {
        break missingId;
      }

      id = R.id.more_group;
      LinearLayout moreGroup = ViewBindings.findChildViewById(rootView, id);
      if (moreGroup == null) {
        break missingId;
      }

      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.osl;
      RoleHorizontalView osl = ViewBindings.findChildViewById(rootView, id);
      if (osl == null) {
        break missingId;
      }

      id = R.id.rlCreater;
      RelativeLayout rlCreater = ViewBindings.findChildViewById(rootView, id);
      if (rlCreater == null) {
        break missingId;
      }

      id = R.id.rlDiscord;
      RelativeLayout rlDiscord = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscord == null) {
        break missingId;
      }

      id = R.id.rlExchangeCode;
      RelativeLayout rlExchangeCode = ViewBindings.findChildViewById(rootView, id);
      if (rlExchangeCode == null) {
        break missingId;
      }

      id = R.id.rlMyRole;
      RelativeLayout rlMyRole = ViewBindings.findChildViewById(rootView, id);
      if (rlMyRole == null) {
        break missingId;
      }

      id = R.id.rlWork;
      RelativeLayout rlWork = ViewBindings.findChildViewById(rootView, id);
      if (rlWork == null) {
        break missingId;
      }

      id = R.id.role_scroll_view;
      HorizontalScrollView roleScrollView = ViewBindings.findChildViewById(rootView, id);
      if (roleScrollView == null) {
        break missingId;
      }

      id = R.id.rvRoleList;
      RoleListView rvRoleList = ViewBindings.findChildViewById(rootView, id);
      if (rvRoleList == null) {
        break missingId;
      }

      id = R.id.teCreateRole;
      TextView teCreateRole = ViewBindings.findChildViewById(rootView, id);
      if (teCreateRole == null) {
        break missingId;
      }

      id = R.id.teEmptyText;
      TextView teEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (teEmptyText == null) {
        break missingId;
      }

      id = R.id.teEmptyWork;
      TextView teEmptyWork = ViewBindings.findChildViewById(rootView, id);
      if (teEmptyWork == null) {
        break missingId;
      }

      id = R.id.teFeedBack;
      TextView teFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (teFeedBack == null) {
        break missingId;
      }

      id = R.id.teMyOrder;
      TextView teMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (teMyOrder == null) {
        break missingId;
      }

      id = R.id.teMyReward;
      TextView teMyReward = ViewBindings.findChildViewById(rootView, id);
      if (teMyReward == null) {
        break missingId;
      }

      id = R.id.teOriginal;
      TextView teOriginal = ViewBindings.findChildViewById(rootView, id);
      if (teOriginal == null) {
        break missingId;
      }

      id = R.id.tePremium;
      TextView tePremium = ViewBindings.findChildViewById(rootView, id);
      if (tePremium == null) {
        break missingId;
      }

      id = R.id.tePremiumIntro;
      TextView tePremiumIntro = ViewBindings.findChildViewById(rootView, id);
      if (tePremiumIntro == null) {
        break missingId;
      }

      id = R.id.teRoleSize;
      TextView teRoleSize = ViewBindings.findChildViewById(rootView, id);
      if (teRoleSize == null) {
        break missingId;
      }

      id = R.id.teSet;
      TextView teSet = ViewBindings.findChildViewById(rootView, id);
      if (teSet == null) {
        break missingId;
      }

      id = R.id.teWorkSize;
      TextView teWorkSize = ViewBindings.findChildViewById(rootView, id);
      if (teWorkSize == null) {
        break missingId;
      }

      id = R.id.teXCoin;
      TextView teXCoin = ViewBindings.findChildViewById(rootView, id);
      if (teXCoin == null) {
        break missingId;
      }

      id = R.id.teXCoinCount;
      TextView teXCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (teXCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_more;
      RoleMoreView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view4;
      ImageView view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.viewBac;
      View viewBac = ViewBindings.findChildViewById(rootView, id);
      if (viewBac == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root of another type therefore passes
      // all lookups and then fails here with a ClassCastException, not the missing-view error.
      return new BottomMyLayoutBinding((LinearLayout) rootView, ivCha, ivCreater, ivCreaterNew,
          ivExchangeCode, ivExchangeCodeNew, ivIn2x, lineCoin, linePremium, lineRoleNull, moreGroup,
          moreIcon, osl, rlCreater, rlDiscord, rlExchangeCode, rlMyRole, rlWork, roleScrollView,
          rvRoleList, teCreateRole, teEmptyText, teEmptyWork, teFeedBack, teMyOrder, teMyReward,
          teOriginal, tePremium, tePremiumIntro, teRoleSize, teSet, teWorkSize, teXCoin,
          teXCoinCount, tvMore, view, view4, viewBac);
    }
    // Reached only through a break, so id is the first id that could not be resolved.
    // getResourceName yields the package-qualified entry, e.g.
    // "com.allarel.dawn.aigc.personal:id/ivCha".
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the first six lookups succeed and lineCoin is absent, id is R.id.lineCoin at
    // the break, and the message is the fixed prefix followed by a resource name ending in
    // id/lineCoin.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
