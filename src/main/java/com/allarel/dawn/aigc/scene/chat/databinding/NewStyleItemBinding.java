/*
 * Binds the style-item layout, a LinearLayout root with two TextViews, title and example. inflate
 * builds the view tree and hands it to bind. bind finds both children by id and puts them, with
 * the root, into one holder whose fields can't be reassigned.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;

public final class NewStyleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView example;

  /**
   * Same object as rootView, exposed under the layout's own id name.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  private NewStyleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView example,
      @NonNull LinearLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.example = example;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attaching is done by hand below, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.new_style_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewStyleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Children are checked in the order example, then title. The first one missing ends the
    // search, so its id is the one reported even if title is missing too.
    missingId: {
      id = R.id.example;
      TextView example = ViewBindings.findChildViewById(rootView, id);
      if (example == null) {
        break missingId;
      }

      // The root cast sits between the checks, so a root that isn't a LinearLayout fails with
      // ClassCastException only after example has been found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NewStyleItemBinding((LinearLayout) rootView, example, root, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
