/*
 * Binds the profile_doc_dialog layout, rooted at a RelativeLayout, to final fields for seventeen
 * required descendants: containers, text views, divider views and a close image. inflate creates
 * the layout and passes its root to bind. bind can also take a root inflated by other code. bind
 * checks each id in turn and returns a fully populated binding, or throws naming the first id it
 * could not find.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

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

import com.allarel.dawn.aigc.scene.square.R;

public final class ProfileDocDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ageContainer;

  @NonNull
  public final LinearLayout birthdayContainer;

  @NonNull
  public final LinearLayout birthdayTitle;

  @NonNull
  public final LinearLayout constellationContainer;

  @NonNull
  public final View firstLine;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final View lineOne;

  @NonNull
  public final View lineTwo;

  @NonNull
  public final RelativeLayout rlDoc;

  @NonNull
  public final LinearLayout screatTitle;

  @NonNull
  public final View secondLine;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvInterest;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after each looked-up view has passed its null
   * check. The parameter order matches the field order one to one.
   */
  private ProfileDocDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ageContainer, @NonNull LinearLayout birthdayContainer,
      @NonNull LinearLayout birthdayTitle, @NonNull LinearLayout constellationContainer,
      @NonNull View firstLine, @NonNull ImageView imgClose, @NonNull View lineOne,
      @NonNull View lineTwo, @NonNull RelativeLayout rlDoc, @NonNull LinearLayout screatTitle,
      @NonNull View secondLine, @NonNull TextView tvAge, @NonNull TextView tvBirthday,
      @NonNull TextView tvBrief, @NonNull TextView tvConstellation, @NonNull TextView tvInterest,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ageContainer = ageContainer;
    this.birthdayContainer = birthdayContainer;
    this.birthdayTitle = birthdayTitle;
    this.constellationContainer = constellationContainer;
    this.firstLine = firstLine;
    this.imgClose = imgClose;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.rlDoc = rlDoc;
    this.screatTitle = screatTitle;
    this.secondLine = secondLine;
    this.tvAge = tvAge;
    this.tvBirthday = tvBirthday;
    this.tvBrief = tvBrief;
    this.tvConstellation = tvConstellation;
    this.tvInterest = tvInterest;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDocDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so layout params are not taken from any
    // container. The caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDocDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because attaching through inflate would make it return
    // the parent instead of the new root that bind expects.
    View root = inflater.inflate(R.layout.profile_doc_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDocDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run top to bottom and stop at the first null. For example, if tv_age and
      // tv_title are both missing, the error names tv_age and tv_title is never searched for.
      id = R.id.age_container;
      // findChildViewById searches the root's descendants and returns null for an absent id; the
      // check below turns that into a break.
      LinearLayout ageContainer = ViewBindings.findChildViewById(rootView, id);
      if (ageContainer == null) {
        break missingId;
      }

      id = R.id.birthday_container;
      LinearLayout birthdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (birthdayContainer == null) {
        break missingId;
      }

      id = R.id.birthday_title;
      LinearLayout birthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTitle == null) {
        break missingId;
      }

      id = R.id.constellation_container;
      LinearLayout constellationContainer = ViewBindings.findChildViewById(rootView, id);
      if (constellationContainer == null) {
        break missingId;
      }

      id = R.id.first_line;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.line_one;
      View lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.line_two;
      View lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.rl_doc;
      RelativeLayout rlDoc = ViewBindings.findChildViewById(rootView, id);
      if (rlDoc == null) {
        break missingId;
      }

      id = R.id.screat_title;
      LinearLayout screatTitle = ViewBindings.findChildViewById(rootView, id);
      if (screatTitle == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      TextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      TextView tvConstellation = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tv_interest;
      TextView tvInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root is cast here rather than
      // looked up, unlike rlDoc.
      return new ProfileDocDialogBinding((RelativeLayout) rootView, ageContainer,
          birthdayContainer, birthdayTitle, constellationContainer, firstLine, imgClose, lineOne,
          lineTwo, rlDoc, screatTitle, secondLine, tvAge, tvBirthday, tvBrief, tvConstellation,
          tvInterest, tvTitle);
    }
    // Only reached via a break. id then holds the failing lookup's id, and getResourceName gives
    // its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException at bind time makes a layout without a required view fail at once,
    // rather than later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
