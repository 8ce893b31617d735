/*
 * Wraps the dialog_active_sign_in layout, holding its root FrameLayout and six required children
 * found by ID: a plain View, an ImageView and four TextViews. Either inflate overload builds the
 * tree and passes it to bind, and bind can also be used on a tree inflated elsewhere. The private
 * constructor runs only after every lookup succeeds, so each public field is non-null, and the
 * first absent ID ends in a NullPointerException.
 */
package com.allarel.pika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.pika.R;

public final class DialogActiveSignInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as View, so the lookup accepts any view class under the ID bg.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final TextView btn;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView coinDesc;

  @NonNull
  public final TextView coinNum;

  @NonNull
  public final TextView note;

  /**
   * Takes the children in field order; bind is its only caller.
   */
  private DialogActiveSignInBinding(@NonNull FrameLayout rootView, @NonNull View bg,
      @NonNull TextView btn, @NonNull ImageView close, @NonNull TextView coinDesc,
      @NonNull TextView coinNum, @NonNull TextView note) {
    this.rootView = rootView;
    this.bg = bg;
    this.btn = btn;
    this.close = close;
    this.coinDesc = coinDesc;
    this.coinNum = coinNum;
    this.note = note;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActiveSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActiveSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root. attachToParent true then adds
    // it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_active_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActiveSignInBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The six lookups run in field order. If btn and note are both absent, only btn is reported,
    // because the break comes before id moves on.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.coinDesc;
      TextView coinDesc = ViewBindings.findChildViewById(rootView, id);
      if (coinDesc == null) {
        break missingId;
      }

      id = R.id.coinNum;
      TextView coinNum = ViewBindings.findChildViewById(rootView, id);
      if (coinNum == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      // Casting to FrameLayout requires the layout's root to be one; another type throws
      // ClassCastException.
      return new DialogActiveSignInBinding((FrameLayout) rootView, bg, btn, close, coinDesc,
          coinNum, note);
    }
    // id here is the ID of the failed lookup, and getResourceName gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
