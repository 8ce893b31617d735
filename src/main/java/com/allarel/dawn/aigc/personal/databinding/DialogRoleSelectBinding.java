/*
 * Binds the dialog_role_select layout. inflate creates the tree, and bind finds its four required
 * children under a FrameLayout root, stores them in final fields and throws on the first id that
 * is missing.
 */
package com.allarel.dawn.aigc.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.MaxHeightRecyclerView;
import com.allarel.dawn.aigc.personal.R;

public final class DialogRoleSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topView;

  /**
   * Private, so instances only come from bind, with every argument already non-null; argument
   * order matches the call in bind.
   */
  private DialogRoleSelectBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content,
      @NonNull MaxHeightRecyclerView recyclerView, @NonNull TextView title, @NonNull View topView) {
    this.rootView = rootView;
    this.content = content;
    this.recyclerView = recyclerView;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the returned view is the layout root, which
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_role_select, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoleSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in the order content, recyclerView, title, topView; if both content and title
      // are missing, only content is reported.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MaxHeightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topView;
      // topView is typed as plain View, so any widget with that id satisfies it.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a root of another type throws ClassCastException only
      // after all four children are found.
      return new DialogRoleSelectBinding((FrameLayout) rootView, content, recyclerView, title,
          topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
