/*
 * Binds the wallet_bottom_layout view tree to typed references, so callers reach its thirteen
 * child views without repeated lookups. There are two ways to get an instance: inflate builds the
 * tree from the layout and then delegates to bind, while bind works on a tree that already exists.
 * bind checks every required child before it constructs the object, so an instance always has all
 * its fields set. All fields are final, and the object keeps no other state.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;

/**
 * Each public field refers to a view inside the tree returned by getRoot, and each is fixed once
 * at construction.
 */
public final class WalletBottomLayoutBinding implements ViewBinding {
  /**
   * This is the top of the tree. It is reachable only through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView goodRecyclerview;

  /**
   * imgChoose, line1 to line4 and vSelect are typed as plain View, so only View methods can be
   * called on them without a cast.
   */
  @NonNull
  public final View imgChoose;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView memberProtocal;

  @NonNull
  public final RelativeLayout questionLine;

  @NonNull
  public final RecyclerView questionRecyclerview;

  @NonNull
  public final LinearLayout questionTitle;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final View vSelect;

  /**
   * The constructor is private, so instances come only from bind, which has already found each
   * argument.
   */
  private WalletBottomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView goodRecyclerview, @NonNull View imgChoose, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull TextView memberProtocal,
      @NonNull RelativeLayout questionLine, @NonNull RecyclerView questionRecyclerview,
      @NonNull LinearLayout questionTitle, @NonNull TextView tvBuy, @NonNull TextView tvContact,
      @NonNull View vSelect) {
    this.rootView = rootView;
    this.goodRecyclerview = goodRecyclerview;
    this.imgChoose = imgChoose;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.memberProtocal = memberProtocal;
    this.questionLine = questionLine;
    this.questionRecyclerview = questionRecyclerview;
    this.questionTitle = questionTitle;
    this.tvBuy = tvBuy;
    this.tvContact = tvContact;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's own layout
   * params in the layout are not applied and the view is left unattached.
   */
  @NonNull
  public static WalletBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent but
    // leaves attaching to the step below. This way bind always receives the inflated root, not the
    // parent.
    View root = inflater.inflate(R.layout.wallet_bottom_layout, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind expects a root that is a RelativeLayout. Any other root type fails the cast at
   * construction with ClassCastException, and that happens only after all thirteen lookups
   * succeed.
   */
  @NonNull
  public static WalletBottomLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in this order. For example, if good_recyclerview is found but img_choose is
      // not, id still holds R.id.img_choose at the break, so the exception names img_choose and
      // the eleven later ids are never searched.
      id = R.id.good_recyclerview;
      // findChildViewById is generic, so a child with the right id but a different class throws
      // ClassCastException on assignment instead of reaching the break.
      RecyclerView goodRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (goodRecyclerview == null) {
        break missingId;
      }

      id = R.id.img_choose;
      View imgChoose = ViewBindings.findChildViewById(rootView, id);
      if (imgChoose == null) {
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

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.member_protocal;
      TextView memberProtocal = ViewBindings.findChildViewById(rootView, id);
      if (memberProtocal == null) {
        break missingId;
      }

      id = R.id.question_line;
      RelativeLayout questionLine = ViewBindings.findChildViewById(rootView, id);
      if (questionLine == null) {
        break missingId;
      }

      id = R.id.question_recyclerview;
      RecyclerView questionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (questionRecyclerview == null) {
        break missingId;
      }

      id = R.id.question_title;
      LinearLayout questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.v_select;
      View vSelect = ViewBindings.findChildViewById(rootView, id);
      if (vSelect == null) {
        break missingId;
      }

      return new WalletBottomLayoutBinding((RelativeLayout) rootView, goodRecyclerview, imgChoose,
          line1, line2, line3, line4, memberProtocal, questionLine, questionRecyclerview,
          questionTitle, tvBuy, tvContact, vSelect);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
