/*
 * Binds the sex_dialog layout. inflate loads it, then bind looks up each required child by id in a
 * fixed order. At the first child it cannot find, bind stops and throws with that id's resource
 * name. The root LinearLayout is stored twice, as the private root and as lineSex, so callers
 * reach the container under either name. Every field holds the view object found in the inflated
 * tree, resolved once at bind time.
 */
package com.allarel.dawn.aigc.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.personal.R;

public final class SexDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout lineSex;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvNoSex;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  private SexDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout lineSex, @NonNull TextView tvFemale, @NonNull TextView tvMale,
      @NonNull TextView tvNoSex, @NonNull View vLine, @NonNull View vLine2, @NonNull View vLine3) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.lineSex = lineSex;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvNoSex = tvNoSex;
    this.vLine = vLine;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SexDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SexDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it; attaching is left to
    // the next step. With attachToParent true and a null parent, addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.sex_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SexDialogBinding bind(@NonNull View rootView) {
    // The last id looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      // findChildViewById searches the root's descendants, not the root itself, so each id looked
      // up here must belong to a child view.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // This cast runs after the cancel lookup. A root that is not a LinearLayout therefore fails
      // with ClassCastException only once cancel has been found.
      LinearLayout lineSex = (LinearLayout) rootView;

      id = R.id.tv_female;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_no_sex;
      TextView tvNoSex = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSex == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      return new SexDialogBinding((LinearLayout) rootView, cancel, lineSex, tvFemale, tvMale,
          tvNoSex, vLine, vLine2, vLine3);
    }
    // Any break lands here. For example, with tv_female and tv_male both absent, id still holds
    // tv_female when the block exits, so that name is reported and tv_male is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
