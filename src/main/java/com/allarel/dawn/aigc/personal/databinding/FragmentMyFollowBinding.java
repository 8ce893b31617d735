/*
 * Binds the fragment_my_follow layout: a LinearLayout root holding a RadioGroup, two RadioButtons
 * and a ViewPager2. inflate builds the tree and calls bind. bind finds the four children by id in
 * order and either returns a binding with all fields set or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.allarel.dawn.aigc.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.allarel.dawn.aigc.personal.R;

public final class FragmentMyFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbFollowRole;

  @NonNull
  public final RadioButton rbFollowUser;

  @NonNull
  public final RadioGroup rgFollow;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, and reached only from bind after all four lookups have succeeded.
   */
  private FragmentMyFollowBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbFollowRole, @NonNull RadioButton rbFollowUser,
      @NonNull RadioGroup rgFollow, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.rbFollowRole = rbFollowRole;
    this.rbFollowUser = rbFollowUser;
    this.rgFollow = rgFollow;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself; the addView below does that when asked, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFollowBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Lookups run in the order rbFollowRole, rbFollowUser, rgFollow, viewpager. If only viewpager
    // is absent, the first three succeed and the error names R.id.viewpager.
    missingId: {
      id = R.id.rbFollowRole;
      RadioButton rbFollowRole = ViewBindings.findChildViewById(rootView, id);
      if (rbFollowRole == null) {
        break missingId;
      }

      id = R.id.rbFollowUser;
      RadioButton rbFollowUser = ViewBindings.findChildViewById(rootView, id);
      if (rbFollowUser == null) {
        break missingId;
      }

      id = R.id.rgFollow;
      RadioGroup rgFollow = ViewBindings.findChildViewById(rootView, id);
      if (rgFollow == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentMyFollowBinding((LinearLayout) rootView, rbFollowRole, rbFollowUser,
          rgFollow, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
