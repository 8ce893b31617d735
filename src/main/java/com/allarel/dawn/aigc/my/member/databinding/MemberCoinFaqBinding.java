/*
 * Holds typed references to the member_coin_faq layout: a LinearLayout, a title TextView and a
 * CoinLineView. inflate adds the layout's views directly into the given parent and binds the
 * parent, so the parent becomes the root. bind checks intro_list_view, intro_title and line in
 * that order and throws a NullPointerException naming the first one not found.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;
import com.allarel.dawn.aigc.wallet.view.CoinLineView;

public final class MemberCoinFaqBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout introListView;

  @NonNull
  public final TextView introTitle;

  @NonNull
  public final CoinLineView line;

  private MemberCoinFaqBinding(@NonNull View rootView, @NonNull LinearLayout introListView,
      @NonNull TextView introTitle, @NonNull CoinLineView line) {
    this.rootView = rootView;
    this.introListView = introListView;
    this.introTitle = introTitle;
    this.line = line;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCoinFaqBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed. For example, if intro_title is absent,
    // id is R.id.intro_title and the message names it.
    missingId: {
      id = R.id.intro_list_view;
      LinearLayout introListView = ViewBindings.findChildViewById(rootView, id);
      if (introListView == null) {
        break missingId;
      }

      id = R.id.intro_title;
      TextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      id = R.id.line;
      CoinLineView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new MemberCoinFaqBinding(rootView, introListView, introTitle, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MemberCoinFaqBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The parent is bound because the views were attached there, so the search covers all of
    // parent's descendants.
    inflater.inflate(R.layout.member_coin_faq, parent);
    return bind(parent);
  }
}
