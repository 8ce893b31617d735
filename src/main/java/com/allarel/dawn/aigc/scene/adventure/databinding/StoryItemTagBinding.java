/*
 * Binds story_item_tag, whose layout is a single TextView with no children. bind does no id
 * lookup: it casts the root and stores it both as rootView and as tvTag, so getRoot and tvTag
 * return the same object.
 */
package com.allarel.dawn.aigc.scene.adventure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.scene.adventure.R;

public final class StoryItemTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTag;

  private StoryItemTagBinding(@NonNull TextView rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.story_item_tag, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryItemTagBinding bind(@NonNull View rootView) {
    // With no id lookups to fail, this explicit check is the only null guard before the casts
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the tag view, so it is cast rather than looked up; a root of another
    // class throws ClassCastException.
    TextView tvTag = (TextView) rootView;

    return new StoryItemTagBinding((TextView) rootView, tvTag);
  }
}
