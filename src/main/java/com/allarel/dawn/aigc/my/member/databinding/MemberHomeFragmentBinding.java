/*
 * Gives typed access to the member home screen layout, whose root is a StateLayout. A caller
 * either calls inflate, which builds the view tree and then calls bind, or passes an already
 * inflated root straight to bind. bind looks up five children by id and turns three of them into
 * nested bindings of their own. The object is built only when every lookup succeeds; otherwise
 * bind throws, naming the first id that was not found.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.my.member.R;

public final class MemberHomeFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final StateLayout rootView;

  /**
   * Filled by the included layout's own bind on the child found under member_layout, so that
   * binding's fields are already resolved too.
   */
  @NonNull
  public final MemberLayoutBinding memberLayout;

  @NonNull
  public final RightLayoutBinding rightLayout;

  @NonNull
  public final TopbarLayoutBinding topBarRoot;

  @NonNull
  public final View vPremiumAfterBg;

  @NonNull
  public final View vPremiumBg;

  private MemberHomeFragmentBinding(@NonNull StateLayout rootView,
      @NonNull MemberLayoutBinding memberLayout, @NonNull RightLayoutBinding rightLayout,
      @NonNull TopbarLayoutBinding topBarRoot, @NonNull View vPremiumAfterBg,
      @NonNull View vPremiumBg) {
    this.rootView = rootView;
    this.memberLayout = memberLayout;
    this.rightLayout = rightLayout;
    this.topBarRoot = topBarRoot;
    this.vPremiumAfterBg = vPremiumAfterBg;
    this.vPremiumBg = vPremiumBg;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and is left unattached.
   */
  @NonNull
  public static MemberHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is still passed to the inflater so it can build layout params for the root, but
   * attaching happens here; attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static MemberHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.member_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberHomeFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.member_layout;
      View memberLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberLayout == null) {
        break missingId;
      }
      // A nested bind can throw its own exception, naming a view inside the included layout,
      // before the ids below are checked.
      MemberLayoutBinding binding_memberLayout = MemberLayoutBinding.bind(memberLayout);

      id = R.id.right_layout;
      View rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }
      RightLayoutBinding binding_rightLayout = RightLayoutBinding.bind(rightLayout);

      id = R.id.top_bar_root;
      View topBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (topBarRoot == null) {
        break missingId;
      }
      TopbarLayoutBinding binding_topBarRoot = TopbarLayoutBinding.bind(topBarRoot);

      id = R.id.v_premium_after_bg;
      View vPremiumAfterBg = ViewBindings.findChildViewById(rootView, id);
      if (vPremiumAfterBg == null) {
        break missingId;
      }

      id = R.id.v_premium_bg;
      View vPremiumBg = ViewBindings.findChildViewById(rootView, id);
      if (vPremiumBg == null) {
        break missingId;
      }

      // The cast requires the root to be a StateLayout; any other root type fails here with a
      // ClassCastException even though every child was found.
      return new MemberHomeFragmentBinding((StateLayout) rootView, binding_memberLayout,
          binding_rightLayout, binding_topBarRoot, vPremiumAfterBg, vPremiumBg);
    }
    // Turns the numeric id into its full resource name, such as package:id/right_layout, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
