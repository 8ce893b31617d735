/*
 * Binds the topic rules view-holder layout. Both inflate overloads inflate the layout and pass the
 * root to bind, which looks up the rules container and the rule name views by id. The found views
 * are kept with the RelativeLayout root in an immutable object. If either view is missing, bind
 * throws and names the missing resource rather than returning a partial binding.
 */
package com.allarel.dawn.aigc.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.topic.R;

public final class TopicRulesViewHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout rulesContainer;

  @NonNull
  public final TextView teRuleName;

  private TopicRulesViewHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rulesContainer, @NonNull TextView teRuleName) {
    this.rootView = rootView;
    this.rulesContainer = rulesContainer;
    this.teRuleName = teRuleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicRulesViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicRulesViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and only added to the parent explicitly afterwards;
    // when attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.topic_rules_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicRulesViewHolderBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.rules_container;
      LinearLayout rulesContainer = ViewBindings.findChildViewById(rootView, id);
      if (rulesContainer == null) {
        break missingId;
      }

      id = R.id.te_rule_name;
      TextView teRuleName = ViewBindings.findChildViewById(rootView, id);
      if (teRuleName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new TopicRulesViewHolderBinding((RelativeLayout) rootView, rulesContainer,
          teRuleName);
    }
    // Turns the numeric id into its resource name so the error message identifies the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
