/*
 * Binds popup_chapter_menu, whose LinearLayout root holds action_delete_chapter and
 * action_insert_chapter. bind looks up those two ids in order and throws on the first one missing.
 * The root itself is also exposed as the popupContainer field, so that field and getRoot return
 * the same object.
 */
package com.allarel.dawn.aigc.scene.adventure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.adventure.R;

public final class PopupChapterMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionDeleteChapter;

  @NonNull
  public final LinearLayout actionInsertChapter;

  /**
   * Refers to the same LinearLayout object as rootView; it is not found by id lookup.
   */
  @NonNull
  public final LinearLayout popupContainer;

  private PopupChapterMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionDeleteChapter, @NonNull LinearLayout actionInsertChapter,
      @NonNull LinearLayout popupContainer) {
    this.rootView = rootView;
    this.actionDeleteChapter = actionDeleteChapter;
    this.actionInsertChapter = actionInsertChapter;
    this.popupContainer = popupContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChapterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChapterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_chapter_menu, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChapterMenuBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so a missing view can be reported by name.
    int id;
    // Only the two action ids can break out of this block; the popupContainer step has no null
    // check.
    missingId: {
      id = R.id.action_delete_chapter;
      LinearLayout actionDeleteChapter = ViewBindings.findChildViewById(rootView, id);
      if (actionDeleteChapter == null) {
        break missingId;
      }

      id = R.id.action_insert_chapter;
      LinearLayout actionInsertChapter = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertChapter == null) {
        break missingId;
      }

      // findChildViewById never matches rootView itself, so the view whose id is the root is taken
      // by casting rootView instead; this step can never trigger the missing-view error.
      LinearLayout popupContainer = (LinearLayout) rootView;

      // The root is passed twice, as rootView and as popupContainer, so both fields point to one
      // view.
      return new PopupChapterMenuBinding((LinearLayout) rootView, actionDeleteChapter,
          actionInsertChapter, popupContainer);
    }
    // id can only be R.id.action_delete_chapter or R.id.action_insert_chapter here, since no other
    // lookup breaks to this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
