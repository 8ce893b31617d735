/*
 * Binds the four title TextViews of aiedit_conversation_ext_layout. Unlike the other bindings, the
 * caller's container serves as root: inflate adds the layout's views straight into parent and then
 * binds against parent itself. As a result getRoot returns the caller's own ViewGroup, and the
 * lookups search everything under it.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aiedit.R;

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
    // parent is mandatory because the layout is inflated into it; there is no overload that
    // creates a standalone root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why no addView call
    // follows.
    inflater.inflate(R.layout.aiedit_conversation_ext_layout, parent);
    // Binding against parent means the four ids are searched among all of parent's children, not
    // only the ones just inflated.
    return bind(parent);
  }

  @NonNull
  public static AieditConversationExtLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups go in the order title_0, title_1, title_2, title_3. For example, if title_2 is
    // absent, title_3 is skipped and the exception names title_2.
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

      // rootView is passed without a cast, so any View type is accepted as root, matching the
      // parent passed in by inflate.
      return new AieditConversationExtLayoutBinding(rootView, title0, title1, title2, title3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
