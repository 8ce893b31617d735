/*
 * Holds typed references to the views of the gender_bottom layout, whose LinearLayout root
 * contains three ImageViews, three RelativeLayouts, another LinearLayout, a TextView and a plain
 * View. Both inflate overloads end in bind. bind looks up each required child by ID in a fixed
 * order and only then calls the private constructor, so each public field of an instance is
 * non-null. All fields are final and set once, and the binding keeps no other state such as the
 * inflater or parent.
 */
package com.allarel.dawn.aigc.scene.role.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.role.R;

public final class GenderBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBoys;

  @NonNull
  public final ImageView imageFemale;

  @NonNull
  public final ImageView imageOther;

  @NonNull
  public final LinearLayout linReleaseAi;

  @NonNull
  public final RelativeLayout reBoys;

  @NonNull
  public final RelativeLayout reFemale;

  @NonNull
  public final RelativeLayout reOther;

  @NonNull
  public final TextView textview;

  @NonNull
  public final View topView;

  private GenderBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBoys,
      @NonNull ImageView imageFemale, @NonNull ImageView imageOther,
      @NonNull LinearLayout linReleaseAi, @NonNull RelativeLayout reBoys,
      @NonNull RelativeLayout reFemale, @NonNull RelativeLayout reOther,
      @NonNull TextView textview, @NonNull View topView) {
    this.rootView = rootView;
    this.imageBoys = imageBoys;
    this.imageFemale = imageFemale;
    this.imageOther = imageOther;
    this.linReleaseAi = linReleaseAi;
    this.reBoys = reBoys;
    this.reFemale = reFemale;
    this.reOther = reOther;
    this.textview = textview;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from it
    // while leaving the adding to the step below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.gender_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below, with id
    // still holding the ID being searched. For example, if image_female is absent, id keeps
    // R.id.image_female and the message names that entry.
    missingId: {
      id = R.id.image_boys;
      ImageView imageBoys = ViewBindings.findChildViewById(rootView, id);
      if (imageBoys == null) {
        break missingId;
      }

      id = R.id.image_female;
      ImageView imageFemale = ViewBindings.findChildViewById(rootView, id);
      if (imageFemale == null) {
        break missingId;
      }

      id = R.id.image_other;
      ImageView imageOther = ViewBindings.findChildViewById(rootView, id);
      if (imageOther == null) {
        break missingId;
      }

      id = R.id.lin_release_ai;
      LinearLayout linReleaseAi = ViewBindings.findChildViewById(rootView, id);
      if (linReleaseAi == null) {
        break missingId;
      }

      id = R.id.re_boys;
      RelativeLayout reBoys = ViewBindings.findChildViewById(rootView, id);
      if (reBoys == null) {
        break missingId;
      }

      id = R.id.re_female;
      RelativeLayout reFemale = ViewBindings.findChildViewById(rootView, id);
      if (reFemale == null) {
        break missingId;
      }

      id = R.id.re_other;
      RelativeLayout reOther = ViewBindings.findChildViewById(rootView, id);
      if (reOther == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root given to bind must be a LinearLayout, or this cast throws ClassCastException
      // after all nine lookups succeed.
      return new GenderBottomBinding((LinearLayout) rootView, imageBoys, imageFemale, imageOther,
          linReleaseAi, reBoys, reFemale, reOther, textview, topView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
