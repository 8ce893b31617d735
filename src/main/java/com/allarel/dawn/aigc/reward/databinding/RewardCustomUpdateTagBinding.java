/*
 * Holds the reward_custom_update_tag layout, a LinearLayout root with a single TextView, tvGenere.
 * Both inflate overloads end in bind. bind looks that one child up by id and throws if it is
 * absent.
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

public final class RewardCustomUpdateTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGenere;

  private RewardCustomUpdateTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGenere) {
    this.rootView = rootView;
    this.tvGenere = tvGenere;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardCustomUpdateTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardCustomUpdateTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attaching, so layout params still come from parent.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.reward_custom_update_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardCustomUpdateTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one child is required, so the error path below is reached only when tv_genere is
    // missing, and it always names that id.
    missingId: {
      id = R.id.tv_genere;
      TextView tvGenere = ViewBindings.findChildViewById(rootView, id);
      if (tvGenere == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if bind is given a root of another
      // type.
      return new RewardCustomUpdateTagBinding((LinearLayout) rootView, tvGenere);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
