/*
 * Binds the person_rights_item layout, the largest of these item bindings, holding nine child
 * views on a ConstraintLayout root: text views for name, value, unit, description and title, a
 * LinearLayout for the description line, two spacer/divider views and a RightsProgressView.
 * inflate creates the tree and passes it to bind, which looks up the nine ids in a fixed order.
 * The constructor is private, so every instance comes from bind with each field resolved.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;
import com.allarel.dawn.aigc.rights.RightsProgressView;

public final class PersonRightsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dashDivider;

  @NonNull
  public final TextView descView;

  @NonNull
  public final LinearLayout lineDesc;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RightsProgressView progressView;

  @NonNull
  public final TextView storyTitle;

  @NonNull
  public final TextView unitView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final View viewSpace;

  private PersonRightsItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dashDivider,
      @NonNull TextView descView, @NonNull LinearLayout lineDesc, @NonNull TextView nameView,
      @NonNull RightsProgressView progressView, @NonNull TextView storyTitle,
      @NonNull TextView unitView, @NonNull TextView valueView, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.dashDivider = dashDivider;
    this.descView = descView;
    this.lineDesc = lineDesc;
    this.nameView = nameView;
    this.progressView = progressView;
    this.storyTitle = storyTitle;
    this.unitView = unitView;
    this.valueView = valueView;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonRightsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonRightsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate; the view is added manually below, so a true flag
    // with a null parent cannot work.
    View root = inflater.inflate(R.layout.person_rights_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonRightsItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Nine lookups run in sequence, and the first null exits here with id left on that view, so
    // the later ones are never attempted.
    missingId: {
      id = R.id.dash_divider;
      View dashDivider = ViewBindings.findChildViewById(rootView, id);
      if (dashDivider == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.lineDesc;
      LinearLayout lineDesc = ViewBindings.findChildViewById(rootView, id);
      if (lineDesc == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // The generic lookup is cast on assignment, so a view of another class under progress_view
      // throws ClassCastException here rather than returning null.
      RightsProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.story_title;
      TextView storyTitle = ViewBindings.findChildViewById(rootView, id);
      if (storyTitle == null) {
        break missingId;
      }

      id = R.id.unit_view;
      TextView unitView = ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
        break missingId;
      }

      id = R.id.value_view;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // viewSpace is the last required child; once it is found the method returns and the throw
      // below is skipped.
      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which differs from nothing but must
      // stay aligned if fields are added or removed.
      return new PersonRightsItemBinding((ConstraintLayout) rootView, dashDivider, descView,
          lineDesc, nameView, progressView, storyTitle, unitView, valueView, viewSpace);
    }
    // Only reached through a break, so id always names the single view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
