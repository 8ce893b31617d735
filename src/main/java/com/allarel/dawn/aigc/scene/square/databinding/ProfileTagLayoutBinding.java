/*
 * Wraps the profile_tag_layout layout, exposing its root LinearLayout both through getRoot and as
 * profileTab, plus the child tagText. Its structure matches the profile_r18_tag binding but
 * inflates a different layout resource, and every inflate path ends in bind.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.square.R;

public final class ProfileTagLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, not a child, so changing properties on it affects the whole inflated
   * view.
   */
  @NonNull
  public final LinearLayout profileTab;

  @NonNull
  public final TextView tagText;

  private ProfileTagLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout profileTab,
      @NonNull TextView tagText) {
    this.rootView = rootView;
    this.profileTab = profileTab;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because attach is false here. The parent only supplies layout
    // params, and addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileTagLayoutBinding bind(@NonNull View rootView) {
    LinearLayout profileTab = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      return new ProfileTagLayoutBinding((LinearLayout) rootView, profileTab, tagText);
    }
    // At this point id still holds R.id.tag_text, the only lookup in this method that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
