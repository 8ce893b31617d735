/*
 * Binds the item_archives_doc layout: a LinearLayout root with two TextViews and a separator view,
 * under the ids teSubIntro, teSubTitle and viewSeparateLine. Both inflate paths end in bind. bind
 * checks the three ids in that order and builds the binding only when all three exist. Otherwise
 * it throws, naming the first id it could not find.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;

public final class ItemArchivesDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView teSubIntro;

  @NonNull
  public final TextView teSubTitle;

  /**
   * Typed as a plain View, so the layout may use any view class for viewSeparateLine.
   */
  @NonNull
  public final View viewSeparateLine;

  private ItemArchivesDocBinding(@NonNull LinearLayout rootView, @NonNull TextView teSubIntro,
      @NonNull TextView teSubTitle, @NonNull View viewSeparateLine) {
    this.rootView = rootView;
    this.teSubIntro = teSubIntro;
    this.teSubTitle = teSubTitle;
    this.viewSeparateLine = viewSeparateLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArchivesDocBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout params unset until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArchivesDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching below keeps the returned view the layout root, which bind
    // requires.
    View root = inflater.inflate(R.layout.item_archives_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArchivesDocBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.teSubIntro;
      TextView teSubIntro = ViewBindings.findChildViewById(rootView, id);
      if (teSubIntro == null) {
        break missingId;
      }

      id = R.id.teSubTitle;
      TextView teSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (teSubTitle == null) {
        break missingId;
      }

      id = R.id.viewSeparateLine;
      View viewSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparateLine == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here even when all three
      // children were found.
      return new ItemArchivesDocBinding((LinearLayout) rootView, teSubIntro, teSubTitle,
          viewSeparateLine);
    }
    // Example: if teSubIntro exists but teSubTitle does not, the second check breaks out. The
    // message names teSubTitle, and viewSeparateLine is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
