/*
 * Binds the reward_update_tab_layout tree, a LinearLayout root with one required TextView under
 * tv_genere. It uses the same inflate-then-bind path as the other bindings here and throws in bind
 * if that TextView is absent.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.reward.R;

public final class RewardUpdateTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGenere;

  private RewardUpdateTabLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGenere) {
    this.rootView = rootView;
    this.tvGenere = tvGenere;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardUpdateTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The view is added after inflation so
   * that bind gets the layout root, not the parent.
   */
  @NonNull
  public static RewardUpdateTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reward_update_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardUpdateTabLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_genere;
      TextView tvGenere = ViewBindings.findChildViewById(rootView, id);
      if (tvGenere == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after tv_genere is found, so a root of another type
      // raises ClassCastException instead.
      return new RewardUpdateTabLayoutBinding((LinearLayout) rootView, tvGenere);
    }
    // With a single lookup, id can only be R.id.tv_genere here, so the message always names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
