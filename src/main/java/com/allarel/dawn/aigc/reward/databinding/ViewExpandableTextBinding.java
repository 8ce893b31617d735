/*
 * Gives typed access to the views of the view_expandable_text layout. After inflating, bind looks
 * up three descendant views by id: myTextView, subLayout and subLayoutTwo. It uses the root itself
 * as rootLayout and builds one immutable object. A missing id makes bind throw instead of
 * returning.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.reward.R;

public final class ViewExpandableTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myTextView;

  /**
   * Holds the same object as the root returned by getRoot, because bind assigns it from the root
   * view rather than looking it up.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout subLayout;

  @NonNull
  public final LinearLayout subLayoutTwo;

  private ViewExpandableTextBinding(@NonNull LinearLayout rootView, @NonNull TextView myTextView,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout subLayout,
      @NonNull LinearLayout subLayoutTwo) {
    this.rootView = rootView;
    this.myTextView = myTextView;
    this.rootLayout = rootLayout;
    this.subLayout = subLayout;
    this.subLayoutTwo = subLayoutTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpandableTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpandableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with attach false, so bind gets the layout root;
    // with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_expandable_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpandableTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break skips the return and goes to the throw below, which reports the id of the lookup
    // that failed.
    missingId: {
      id = R.id.myTextView;
      TextView myTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTextView == null) {
        break missingId;
      }

      // This is a plain cast of the root with no lookup or null check; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.subLayout;
      LinearLayout subLayout = ViewBindings.findChildViewById(rootView, id);
      if (subLayout == null) {
        break missingId;
      }

      id = R.id.subLayoutTwo;
      LinearLayout subLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (subLayoutTwo == null) {
        break missingId;
      }

      // The root appears twice, once as the root field and once as rootLayout.
      return new ViewExpandableTextBinding((LinearLayout) rootView, myTextView, rootLayout,
          subLayout, subLayoutTwo);
    }
    // Only the three looked-up ids can reach this line, because the root is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
