/*
 * Binds the fragment_soulmate_right layout: a LinearLayout root holding a RadioGroup, two
 * RadioButtons and a ViewPager2. bind looks up each of the four by its own id, and all four are
 * required; the object is built only after every lookup succeeds. Both inflate methods route
 * through bind, so they share its failure behaviour.
 */
package com.allarel.dawn.aigc.my.member.databinding;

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

import com.allarel.dawn.aigc.my.member.R;

public final class FragmentSoulmateRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by its own id even if it sits inside rgRight; the binding does not check that
   * relationship.
   */
  @NonNull
  public final RadioButton rbEffectRight;

  @NonNull
  public final RadioButton rbNoUseRight;

  @NonNull
  public final RadioGroup rgRight;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentSoulmateRightBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbEffectRight, @NonNull RadioButton rbNoUseRight,
      @NonNull RadioGroup rgRight, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.rbEffectRight = rbEffectRight;
    this.rbNoUseRight = rbNoUseRight;
    this.rgRight = rgRight;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view unattached.
   */
  @NonNull
  public static FragmentSoulmateRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added by hand after an unattached inflate; attachToParent true with a null parent
   * fails at addView.
   */
  @NonNull
  public static FragmentSoulmateRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_soulmate_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is set before its lookup, so the first null decides the error; if rgRight and
   * viewpager are both absent, rgRight, the third check, is reported.
   */
  @NonNull
  public static FragmentSoulmateRightBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.rbEffectRight;
      RadioButton rbEffectRight = ViewBindings.findChildViewById(rootView, id);
      if (rbEffectRight == null) {
        break missingId;
      }

      id = R.id.rbNoUseRight;
      RadioButton rbNoUseRight = ViewBindings.findChildViewById(rootView, id);
      if (rbNoUseRight == null) {
        break missingId;
      }

      id = R.id.rgRight;
      RadioGroup rgRight = ViewBindings.findChildViewById(rootView, id);
      if (rgRight == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new FragmentSoulmateRightBinding((LinearLayout) rootView, rbEffectRight, rbNoUseRight,
          rgRight, viewpager);
    }
    // Turns the last stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
