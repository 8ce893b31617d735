/*
 * Binds the three text views of the chat_chapter_msg_group layout into a supplied parent: a
 * current title, a history label and a next title. Unlike the other bindings here, inflate always
 * attaches the layout to the parent and then binds the parent itself. As a result, the root is a
 * plain View owned by the caller.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;

public final class ChatChapterMsgGroupBinding implements ViewBinding {
  /**
   * The field is typed View rather than ConstraintLayout because bind stores whatever view it is
   * given, without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView chapterCurTitle;

  @NonNull
  public final TextView chapterHistoryLabel;

  @NonNull
  public final TextView chapterNextTitle;

  private ChatChapterMsgGroupBinding(@NonNull View rootView, @NonNull TextView chapterCurTitle,
      @NonNull TextView chapterHistoryLabel, @NonNull TextView chapterNextTitle) {
    this.rootView = rootView;
    this.chapterCurTitle = chapterCurTitle;
    this.chapterHistoryLabel = chapterHistoryLabel;
    this.chapterNextTitle = chapterNextTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatChapterMsgGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks the parent explicitly despite the @NonNull annotation, since annotations are not
    // enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is then searched for
    // the three children.
    inflater.inflate(R.layout.chat_chapter_msg_group, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatChapterMsgGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // If chapter_cur_title and chapter_next_title are both absent, the message names
      // chapter_cur_title, because it is checked first.
      id = R.id.chapter_cur_title;
      TextView chapterCurTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterCurTitle == null) {
        break missingId;
      }

      id = R.id.chapter_history_label;
      TextView chapterHistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (chapterHistoryLabel == null) {
        break missingId;
      }

      id = R.id.chapter_next_title;
      TextView chapterNextTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterNextTitle == null) {
        break missingId;
      }

      return new ChatChapterMsgGroupBinding(rootView, chapterCurTitle, chapterHistoryLabel,
          chapterNextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
