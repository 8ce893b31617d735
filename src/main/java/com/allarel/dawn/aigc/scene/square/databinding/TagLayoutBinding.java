/*
 * Binds tag_layout, a LinearLayout whose root doubles as profileTab, and its TextView tag_text.
 * bind needs only one lookup because profileTab is the root view itself. Both inflate overloads
 * create the tree and pass it to bind, and attaching to parent works as in the other bindings,
 * requiring a non-null parent.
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

public final class TagLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout profileTab;

  @NonNull
  public final TextView tagText;

  private TagLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout profileTab,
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
  public static TagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      // profileTab is the root cast, not a child lookup, so it can never be missing. If the root
      // is not a LinearLayout, this throws ClassCastException before any id is searched.
      LinearLayout profileTab = (LinearLayout) rootView;

      // The only id that can reach the error path below is tag_text, which is why id is assigned
      // only here.
      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // profileTab and getRoot refer to the same LinearLayout object.
      return new TagLayoutBinding((LinearLayout) rootView, profileTab, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
