/*
 * Gives typed access to the single required TextView, teFeatureNameNum, in the
 * feature_group_feature_list_footter layout. Either inflate overload inflates detached and hands
 * the root to bind. bind finds that view, throws if it is absent, and otherwise casts the root to
 * RelativeLayout.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;

public final class FeatureGroupFeatureListFootterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView teFeatureNameNum;

  private FeatureGroupFeatureListFootterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView teFeatureNameNum) {
    this.rootView = rootView;
    this.teFeatureNameNum = teFeatureNameNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureGroupFeatureListFootterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureGroupFeatureListFootterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because an attaching inflater returns the parent rather than the layout
    // root. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.feature_group_feature_list_footter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureGroupFeatureListFootterBinding bind(@NonNull View rootView) {
    int id = R.id.teFeatureNameNum;
    TextView teFeatureNameNum = ViewBindings.findChildViewById(rootView, id);
    // With one lookup no labeled block is needed; the exception is raised here, with a name in the
    // form package:id/teFeatureNameNum.
    if (teFeatureNameNum == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a RelativeLayout throws ClassCastException here.
    return new FeatureGroupFeatureListFootterBinding((RelativeLayout) rootView, teFeatureNameNum);
  }
}
