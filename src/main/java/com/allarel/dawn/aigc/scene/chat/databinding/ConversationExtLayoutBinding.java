/*
 * Binds eight ImageView tags and eight TextView titles, numbered 0 to 7, from the conversation
 * extension layout. inflate attaches the layout to a required parent and binds that parent as
 * root. bind resolves all eight tag ids before any title id and throws a NullPointerException
 * naming the first absent one, so a binding object carries all sixteen views. The views are
 * separate fields rather than an array, so code that handles them by number must name each one.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;

/**
 * A view binding class for the view {@link R.layout#conversation_ext_layout}.
 */
public final class ConversationExtLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind; when built through inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  /**
   * Field tagN is the view with id tag_N, and field titleN is the view with id title_N, for N from
   * 0 to 7.
   */
  @NonNull
  public final ImageView tag0;

  @NonNull
  public final ImageView tag1;

  @NonNull
  public final ImageView tag2;

  @NonNull
  public final ImageView tag3;

  @NonNull
  public final ImageView tag4;

  @NonNull
  public final ImageView tag5;

  @NonNull
  public final ImageView tag6;

  @NonNull
  public final ImageView tag7;

  @NonNull
  public final TextView title0;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextView title6;

  @NonNull
  public final TextView title7;

  /**
   * Private, so only bind creates instances, and only after all sixteen views were found.
   */
  private ConversationExtLayoutBinding(@NonNull View rootView, @NonNull ImageView tag0,
      @NonNull ImageView tag1, @NonNull ImageView tag2, @NonNull ImageView tag3,
      @NonNull ImageView tag4, @NonNull ImageView tag5, @NonNull ImageView tag6,
      @NonNull ImageView tag7, @NonNull TextView title0, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull TextView title3, @NonNull TextView title4,
      @NonNull TextView title5, @NonNull TextView title6, @NonNull TextView title7) {
    this.rootView = rootView;
    this.tag0 = tag0;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tag4 = tag4;
    this.tag5 = tag5;
    this.tag6 = tag6;
    this.tag7 = tag7;
    this.title0 = title0;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.title6 = title6;
    this.title7 = title7;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required: the layout's views are added into it and it becomes the bound root.
   */
  @NonNull
  public static ConversationExtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, since the annotation does not stop a null value at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching the views to parent is what lets bind(parent) find them among its children.
    inflater.inflate(R.layout.conversation_ext_layout, parent);
    // If parent already holds views with these ids, the lookups can return those earlier views
    // instead of the ones just added.
    return bind(parent);
  }

  @NonNull
  public static ConversationExtLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The search order is fixed (tag_0 to tag_7, then title_0 to title_7), and the first missing
    // view stops it.
    missingId: {
      id = R.id.tag_0;
      ImageView tag0 = ViewBindings.findChildViewById(rootView, id);
      if (tag0 == null) {
        break missingId;
      }

      id = R.id.tag_1;
      ImageView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag_2;
      ImageView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tag_3;
      ImageView tag3 = ViewBindings.findChildViewById(rootView, id);
      if (tag3 == null) {
        break missingId;
      }

      id = R.id.tag_4;
      ImageView tag4 = ViewBindings.findChildViewById(rootView, id);
      if (tag4 == null) {
        break missingId;
      }

      id = R.id.tag_5;
      ImageView tag5 = ViewBindings.findChildViewById(rootView, id);
      if (tag5 == null) {
        break missingId;
      }

      id = R.id.tag_6;
      ImageView tag6 = ViewBindings.findChildViewById(rootView, id);
      if (tag6 == null) {
        break missingId;
      }

      id = R.id.tag_7;
      ImageView tag7 = ViewBindings.findChildViewById(rootView, id);
      if (tag7 == null) {
        break missingId;
      }

      // Titles are searched only after all eight tags were found.
      id = R.id.title_0;
      TextView title0 = ViewBindings.findChildViewById(rootView, id);
      if (title0 == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title_3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title_4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title_5;
      TextView title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.title_6;
      TextView title6 = ViewBindings.findChildViewById(rootView, id);
      if (title6 == null) {
        break missingId;
      }

      id = R.id.title_7;
      TextView title7 = ViewBindings.findChildViewById(rootView, id);
      if (title7 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new ConversationExtLayoutBinding(rootView, tag0, tag1, tag2, tag3, tag4, tag5, tag6,
          tag7, title0, title1, title2, title3, title4, title5, title6, title7);
    }
    // Example: if both tag_3 and title_0 are missing, tag_3 is reported, because tags are searched
    // first and the block exits there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
