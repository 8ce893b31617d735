/*
 * Wraps the profile_r18_tag layout, whose root LinearLayout is also exposed as profileTab, and
 * resolves its single text child tagText. Both inflate overloads funnel into bind, which throws if
 * tag_text is absent.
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

public final class ProfileR18TagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because the layout root serves as this view and no
   * separate lookup is made for it.
   */
  @NonNull
  public final LinearLayout profileTab;

  @NonNull
  public final TextView tagText;

  private ProfileR18TagBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout profileTab,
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
  public static ProfileR18TagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileR18TagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_r18_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileR18TagBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before the missing-ID check is reached.
    LinearLayout profileTab = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      return new ProfileR18TagBinding((LinearLayout) rootView, profileTab, tagText);
    }
    // Reached only when tag_text is not found, so the message always names that ID, ending in
    // id/tag_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
