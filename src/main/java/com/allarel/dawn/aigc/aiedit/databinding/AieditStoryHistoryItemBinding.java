/*
 * Binds one story history entry: a decoration image plus date, intro and title texts inside a
 * RelativeLayout root. inflate creates the layout, optionally adds it to a parent, and then defers
 * to bind. bind resolves the four child views in a fixed order and either returns a binding
 * holding all of them or throws naming the first one it could not find.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aiedit.R;

public final class AieditStoryHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This id name also appears in the inspiration history item. The two bindings resolve it
   * separately, each within its own root.
   */
  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final TextView teDate;

  @NonNull
  public final TextView teStoryIntro;

  @NonNull
  public final TextView teStoryTitle;

  private AieditStoryHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDecoration, @NonNull TextView teDate, @NonNull TextView teStoryIntro,
      @NonNull TextView teStoryTitle) {
    this.rootView = rootView;
    this.ivDecoration = ivDecoration;
    this.teDate = teDate;
    this.teStoryIntro = teStoryIntro;
    this.teStoryTitle = teStoryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AieditStoryHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AieditStoryHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that an attach decision made by the caller can be applied
    // afterwards with addView. A true attachToParent with a null parent cannot be honoured.
    View root = inflater.inflate(R.layout.aiedit_story_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AieditStoryHistoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup. Example: if teDate and teStoryTitle are both absent,
    // the break at the teDate check fires first, so the message names teDate and teStoryTitle is
    // never looked up.
    missingId: {
      id = R.id.ivDecoration;
      ImageView ivDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.teDate;
      TextView teDate = ViewBindings.findChildViewById(rootView, id);
      if (teDate == null) {
        break missingId;
      }

      id = R.id.teStoryIntro;
      TextView teStoryIntro = ViewBindings.findChildViewById(rootView, id);
      if (teStoryIntro == null) {
        break missingId;
      }

      id = R.id.teStoryTitle;
      TextView teStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (teStoryTitle == null) {
        break missingId;
      }

      // All four views are non-null by this point, which upholds the @NonNull promise on every
      // public field.
      return new AieditStoryHistoryItemBinding((RelativeLayout) rootView, ivDecoration, teDate,
          teStoryIntro, teStoryTitle);
    }
    // Reached only through a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
