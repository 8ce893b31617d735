/*
 * Binds the price intro layout's five required children: a CoinLineView, a LinearLayout, a
 * NestedScrollView, a title text and a close image. inflate attaches the layout to a caller's
 * parent and then binds that parent, and bind refuses to build the binding unless all five
 * children resolve, throwing a NullPointerException with the first missing id's name.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;
import com.allarel.dawn.aigc.wallet.view.CoinLineView;

public final class MemberCoinPriceIntroBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CoinLineView introLine;

  @NonNull
  public final LinearLayout introListView;

  @NonNull
  public final TextView introTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NestedScrollView nsvList;

  private MemberCoinPriceIntroBinding(@NonNull View rootView, @NonNull CoinLineView introLine,
      @NonNull LinearLayout introListView, @NonNull TextView introTitle, @NonNull ImageView ivClose,
      @NonNull NestedScrollView nsvList) {
    this.rootView = rootView;
    this.introLine = introLine;
    this.introListView = introListView;
    this.introTitle = introTitle;
    this.ivClose = ivClose;
    this.nsvList = nsvList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Ids are tried in field order, mixing snake_case names such as intro_line with camelCase ones
   * such as ivClose and nsvList; each must match the layout exactly.
   */
  @NonNull
  public static MemberCoinPriceIntroBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here with id left on the failing child, so the constructor below
    // never receives a missing view.
    missingId: {
      id = R.id.intro_line;
      CoinLineView introLine = ViewBindings.findChildViewById(rootView, id);
      if (introLine == null) {
        break missingId;
      }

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

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.nsvList;
      NestedScrollView nsvList = ViewBindings.findChildViewById(rootView, id);
      if (nsvList == null) {
        break missingId;
      }

      return new MemberCoinPriceIntroBinding(rootView, introLine, introListView, introTitle,
          ivClose, nsvList);
    }
    // When nsvList is the only missing view, the lookups get past the first four and the message
    // reports the resource name of R.id.nsvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The layout is added into parent and parent itself is bound, so getRoot returns parent and
   * lookups also see views parent held before the call.
   */
  @NonNull
  public static MemberCoinPriceIntroBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected explicitly, since the annotation alone does not stop it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.member_coin_price_intro, parent);
    return bind(parent);
  }
}
