/*
 * Binds the common_new_function layout, a ConstraintLayout root holding a plain View, a TextView
 * and a RabbitNoteView, each exposed as a final field. Either inflate overload builds the view
 * tree and hands it to bind, which resolves the three children by id and throws naming the first
 * one absent.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;
import com.allarel.dawn.aigc.base.widget.RabbitNoteView;

public final class CommonNewFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View locate;

  @NonNull
  public final TextView rabbitContent;

  @NonNull
  public final RabbitNoteView rabbitNoteView;

  private CommonNewFunctionBinding(@NonNull ConstraintLayout rootView, @NonNull View locate,
      @NonNull TextView rabbitContent, @NonNull RabbitNoteView rabbitNoteView) {
    this.rootView = rootView;
    this.locate = locate;
    this.rabbitContent = rabbitContent;
    this.rabbitNoteView = rabbitNoteView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNewFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNewFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root parent's layout params.
    // addView below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.common_new_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNewFunctionBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.locate;
      // locate is typed only as View, so any widget with that id passes. The TextView and
      // RabbitNoteView lookups below also need the child's runtime type to match, or the
      // assignment throws ClassCastException.
      View locate = ViewBindings.findChildViewById(rootView, id);
      if (locate == null) {
        break missingId;
      }

      id = R.id.rabbit_content;
      TextView rabbitContent = ViewBindings.findChildViewById(rootView, id);
      if (rabbitContent == null) {
        break missingId;
      }

      id = R.id.rabbit_note_view;
      RabbitNoteView rabbitNoteView = ViewBindings.findChildViewById(rootView, id);
      if (rabbitNoteView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast fails if the root is not a
      // ConstraintLayout.
      return new CommonNewFunctionBinding((ConstraintLayout) rootView, locate, rabbitContent,
          rabbitNoteView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
