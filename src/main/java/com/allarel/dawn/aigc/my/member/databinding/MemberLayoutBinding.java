/*
 * Binds the member section layout, whose root is a RelativeLayout, to a buy view, two nested
 * bindings, a RecyclerView and a ScrollView. The home screen binding calls this class's bind on
 * its member_layout child, so any failure here shows up while the home screen is being bound. bind
 * checks the ids in a fixed order, and only the first missing one is reported. Once built, the
 * object holds final references and is not refreshed.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;
import com.allarel.dawn.aigc.my.member.widget.MemeberBuyView;

public final class MemberLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MemeberBuyView buyView;

  /**
   * Comes from MemberRightsBinding.bind on the member_right_root child, which in turn resolves all
   * of that layout's views.
   */
  @NonNull
  public final MemberRightsBinding memberRightRoot;

  @NonNull
  public final CommonQuestionsBinding questionRoot;

  @NonNull
  public final RecyclerView rightListView;

  @NonNull
  public final ScrollView scrollView;

  private MemberLayoutBinding(@NonNull RelativeLayout rootView, @NonNull MemeberBuyView buyView,
      @NonNull MemberRightsBinding memberRightRoot, @NonNull CommonQuestionsBinding questionRoot,
      @NonNull RecyclerView rightListView, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.buyView = buyView;
    this.memberRightRoot = memberRightRoot;
    this.questionRoot = questionRoot;
    this.rightListView = rightListView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.member_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberLayoutBinding bind(@NonNull View rootView) {
    // The labelled block lets any failed lookup jump straight to the shared error path, carrying
    // the last assigned id.
    int id;
    missingId: {
      id = R.id.buy_view;
      // Assigning to a MemeberBuyView variable casts the view that was found; a view of another
      // class under this id fails with a ClassCastException rather than the missing-view
      // exception.
      MemeberBuyView buyView = ViewBindings.findChildViewById(rootView, id);
      if (buyView == null) {
        break missingId;
      }

      id = R.id.member_right_root;
      View memberRightRoot = ViewBindings.findChildViewById(rootView, id);
      if (memberRightRoot == null) {
        break missingId;
      }
      MemberRightsBinding binding_memberRightRoot = MemberRightsBinding.bind(memberRightRoot);

      id = R.id.question_root;
      View questionRoot = ViewBindings.findChildViewById(rootView, id);
      if (questionRoot == null) {
        break missingId;
      }
      // A missing view inside the questions layout is reported by that binding's bind, before
      // right_list_view and scrollView are checked.
      CommonQuestionsBinding binding_questionRoot = CommonQuestionsBinding.bind(questionRoot);

      id = R.id.right_list_view;
      RecyclerView rightListView = ViewBindings.findChildViewById(rootView, id);
      if (rightListView == null) {
        break missingId;
      }

      // Lookup order is buy_view, member_right_root, question_root, right_list_view, scrollView;
      // for example, if both buy_view and scrollView are absent, the message names buy_view.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root of the bound view is not a RelativeLayout.
      return new MemberLayoutBinding((RelativeLayout) rootView, buyView, binding_memberRightRoot,
          binding_questionRoot, rightListView, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
