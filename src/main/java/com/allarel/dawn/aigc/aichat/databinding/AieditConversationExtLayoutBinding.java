/*
 * Binds four TextViews from the aiedit_conversation_ext_layout layout, whose contents are inflated
 * straight into a caller-supplied parent instead of under a root of their own. The parent
 * therefore becomes the binding's root, typed only as View, and bind searches it for title_0
 * through title_3. No parent-less inflate overload exists, since the inflated views need a
 * container to land in.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;

public final class AieditConversationExtLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView title0;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  private AieditConversationExtLayoutBinding(@NonNull View rootView, @NonNull TextView title0,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3) {
    this.rootView = rootView;
    this.title0 = title0;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AieditConversationExtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the inflate call below attaches into parent; null throws
    // NullPointerException with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument LayoutInflater.inflate attaches the inflated views to parent, so bind then
    // runs against parent itself.
    inflater.inflate(R.layout.aiedit_conversation_ext_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AieditConversationExtLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go from title_0 to title_3; with title_0 and title_1 present but title_2 absent, id
    // holds R.id.title_2 and title_3 is never searched.
    missingId: {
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

      // There is no cast here: the root is stored as the plain View passed to bind.
      return new AieditConversationExtLayoutBinding(rootView, title0, title1, title2, title3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
