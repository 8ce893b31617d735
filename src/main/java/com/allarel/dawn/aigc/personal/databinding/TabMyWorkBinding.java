/*
 * Binds the tab_my_work layout: a FrameLayout root holding one required TextView, teTabTitle.
 * Inflating goes through bind, which looks the TextView up by id. If it is absent, bind throws a
 * NullPointerException naming that id.
 */
package com.allarel.dawn.aigc.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.personal.R;

public final class TabMyWorkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView teTabTitle;

  private TabMyWorkBinding(@NonNull FrameLayout rootView, @NonNull TextView teTabTitle) {
    this.rootView = rootView;
    this.teTabTitle = teTabTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the root take layout parameters from the
    // parent without being added twice. addView below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tab_my_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMyWorkBinding bind(@NonNull View rootView) {
    // The last id looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.teTabTitle;
      TextView teTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (teTabTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the lookup succeeds. A missing teTabTitle is
      // therefore reported before a wrong root type would be.
      return new TabMyWorkBinding((FrameLayout) rootView, teTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
