/*
 * Binds the gender_type_create_bottom layout, a LinearLayout holding three TextViews, to typed
 * fields. The inflate overloads build the view tree and pass it to bind, which requires all three
 * TextViews and otherwise throws before any instance exists.
 */
package com.allarel.dawn.aigc.scene.role.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.role.R;

public final class GenderTypeCreateBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView teCancel;

  @NonNull
  public final TextView teCreate;

  @NonNull
  public final TextView teUpload;

  private GenderTypeCreateBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView teCancel,
      @NonNull TextView teCreate, @NonNull TextView teUpload) {
    this.rootView = rootView;
    this.teCancel = teCancel;
    this.teCreate = teCreate;
    this.teUpload = teUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderTypeCreateBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container supplies layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderTypeCreateBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and adding happens separately, so the same bind
    // path runs whether or not the view is attached. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.gender_type_create_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderTypeCreateBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups run te_cancel, te_create, te_upload. A miss on te_create, say, leaves id at
    // R.id.te_create, which is what the thrown message names.
    missingId: {
      id = R.id.te_cancel;
      TextView teCancel = ViewBindings.findChildViewById(rootView, id);
      if (teCancel == null) {
        break missingId;
      }

      id = R.id.te_create;
      TextView teCreate = ViewBindings.findChildViewById(rootView, id);
      if (teCreate == null) {
        break missingId;
      }

      id = R.id.te_upload;
      TextView teUpload = ViewBindings.findChildViewById(rootView, id);
      if (teUpload == null) {
        break missingId;
      }

      // Succeeds only when the root passed to bind is a LinearLayout, because of this cast.
      return new GenderTypeCreateBottomBinding((LinearLayout) rootView, teCancel, teCreate,
          teUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
