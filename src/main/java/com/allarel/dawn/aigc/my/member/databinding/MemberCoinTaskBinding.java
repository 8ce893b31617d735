/*
 * Binds the coin task section, a title text view and a LinearLayout list container, inflated
 * directly into a parent that also serves as the binding root. inflate adds the layout's views to
 * the parent and then calls bind on that parent. bind finds list_view before title_view and stops
 * at the first one that is absent.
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

public final class MemberCoinTaskBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final TextView titleView;

  private MemberCoinTaskBinding(@NonNull View rootView, @NonNull LinearLayout listView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.listView = listView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCoinTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_view;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new MemberCoinTaskBinding(rootView, listView, titleView);
    }
    // Reached only through a break, when id holds the absent view's id. For example, a layout that
    // has list_view but lacks title_view reports title_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MemberCoinTaskBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.member_coin_task, parent);
    return bind(parent);
  }
}
