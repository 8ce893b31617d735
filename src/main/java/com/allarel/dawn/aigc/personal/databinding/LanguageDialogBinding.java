/*
 * Binds the language_dialog layout, a LinearLayout root holding a cancel text, two language option
 * texts and two divider views. inflate builds the view tree and hands it to bind, which resolves
 * the five ids in order and throws on the first one not found.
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

public final class LanguageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView tvChinese;

  @NonNull
  public final TextView tvJapanese;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  /**
   * Private, so bind is the only path that creates an instance, and it passes only non-null views.
   */
  private LanguageDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView tvChinese, @NonNull TextView tvJapanese, @NonNull View vLine,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.tvChinese = tvChinese;
    this.tvJapanese = tvJapanese;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and leaves attaching to the addView call, so a null parent works
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.language_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // cancel is checked first, so a layout missing both cancel and tv_chinese reports cancel.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_chinese;
      TextView tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tv_japanese;
      TextView tvJapanese = ViewBindings.findChildViewById(rootView, id);
      if (tvJapanese == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new LanguageDialogBinding((LinearLayout) rootView, cancel, tvChinese, tvJapanese,
          vLine, vLine2);
    }
    // Converts the failing id into its resource name so the exception identifies which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
