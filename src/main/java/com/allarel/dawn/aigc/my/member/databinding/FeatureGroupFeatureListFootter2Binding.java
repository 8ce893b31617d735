/*
 * Gives typed access to the single required TextView, descView, in the
 * feature_group_feature_list_footter2 layout. Either inflate overload inflates detached and hands
 * the root to bind. bind finds descView, throws if it is absent, and otherwise casts the root to
 * LinearLayout.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;

public final class FeatureGroupFeatureListFootter2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descView;

  private FeatureGroupFeatureListFootter2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView descView) {
    this.rootView = rootView;
    this.descView = descView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureGroupFeatureListFootter2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureGroupFeatureListFootter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because an attaching inflater returns the parent rather than the layout
    // root. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.feature_group_feature_list_footter2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureGroupFeatureListFootter2Binding bind(@NonNull View rootView) {
    int id = R.id.descView;
    TextView descView = ViewBindings.findChildViewById(rootView, id);
    // With only one lookup no labeled block is needed; the exception is raised right here, with a
    // name in the form package:id/descView.
    if (descView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new FeatureGroupFeatureListFootter2Binding((LinearLayout) rootView, descView);
  }
}
