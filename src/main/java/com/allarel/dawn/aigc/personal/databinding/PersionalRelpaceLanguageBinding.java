/*
 * Binds the persional_relpace_language layout, a LinearLayout root containing a cancel text, a
 * languageContent container and a divider. inflate creates the view tree and passes it to bind,
 * which looks up three child ids in order. lineLanguage is not looked up but is the root itself,
 * so that field and getRoot return the same object.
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

public final class PersionalRelpaceLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout languageContent;

  @NonNull
  public final LinearLayout lineLanguage;

  @NonNull
  public final View vLine3;

  private PersionalRelpaceLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull LinearLayout languageContent,
      @NonNull LinearLayout lineLanguage, @NonNull View vLine3) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.languageContent = languageContent;
    this.lineLanguage = lineLanguage;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersionalRelpaceLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersionalRelpaceLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches with addView below, so a null parent requires
    // attachToParent to be false.
    View root = inflater.inflate(R.layout.persional_relpace_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersionalRelpaceLanguageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Only three ids are searched, cancel, then languageContent, then v_line3, and the first
    // absent one is reported.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.languageContent;
      LinearLayout languageContent = ViewBindings.findChildViewById(rootView, id);
      if (languageContent == null) {
        break missingId;
      }

      // No lookup is made here: the field is the root view cast to LinearLayout, so it cannot be
      // missing and id is not updated; if v_line3 is then missing, id already holds v_line3 when
      // it is reported.
      LinearLayout lineLanguage = (LinearLayout) rootView;

      id = R.id.v_line3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as lineLanguage.
      return new PersionalRelpaceLanguageBinding((LinearLayout) rootView, cancel, languageContent,
          lineLanguage, vLine3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
