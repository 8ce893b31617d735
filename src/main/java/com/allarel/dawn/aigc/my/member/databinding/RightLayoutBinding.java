/*
 * Binds the rights layout, a RelativeLayout holding two included sub-layouts and a divider view.
 * bind finds each included root by id and wraps it in its own binding: PremiumModuleBinding for
 * one and PremiumRightsLayoutBinding for the other. The result gives nested access such as
 * premiumRight.recyclerView. inflate inflates the layout and delegates to bind.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;

public final class RightLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PremiumModuleBinding premiumModule;

  @NonNull
  public final PremiumRightsLayoutBinding premiumRight;

  @NonNull
  public final View vLineFine;

  private RightLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull PremiumModuleBinding premiumModule,
      @NonNull PremiumRightsLayoutBinding premiumRight, @NonNull View vLineFine) {
    this.rootView = rootView;
    this.premiumModule = premiumModule;
    this.premiumRight = premiumRight;
    this.vLineFine = vLineFine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root, which bind then
    // casts. Attaching is done by addView when asked.
    View root = inflater.inflate(R.layout.right_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id on the first missing view, in the order premium_module, premium_right,
    // v_line_fine.
    missingId: {
      id = R.id.premium_module;
      View premiumModule = ViewBindings.findChildViewById(rootView, id);
      if (premiumModule == null) {
        break missingId;
      }
      // The nested bind runs right after the include is found. Any exception it throws propagates
      // from that call, so it bypasses this method's missing-id message.
      PremiumModuleBinding binding_premiumModule = PremiumModuleBinding.bind(premiumModule);

      id = R.id.premium_right;
      View premiumRight = ViewBindings.findChildViewById(rootView, id);
      if (premiumRight == null) {
        break missingId;
      }
      // PremiumRightsLayoutBinding.bind throws NullPointerException naming the inner view if the
      // included layout lacks any of its seven children. For example, a missing tv_rights reports
      // tv_rights, not premium_right.
      PremiumRightsLayoutBinding binding_premiumRight = PremiumRightsLayoutBinding.bind(premiumRight);

      id = R.id.v_line_fine;
      View vLineFine = ViewBindings.findChildViewById(rootView, id);
      if (vLineFine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new RightLayoutBinding((RelativeLayout) rootView, binding_premiumModule,
          binding_premiumRight, vLineFine);
    }
    // Resolves the id left by the break into a name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
