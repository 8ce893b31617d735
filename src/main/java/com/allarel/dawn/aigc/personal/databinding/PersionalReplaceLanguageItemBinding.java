/*
 * Binds the persional_replace_language_item layout, a LinearLayout root with a divider view and a
 * name text. inflate creates the item view, and bind looks up the two ids and throws an exception
 * naming the first one that is missing.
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

public final class PersionalReplaceLanguageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View languageLine;

  @NonNull
  public final TextView languageTvName;

  /**
   * Only bind constructs this, passing views already known to be non-null.
   */
  private PersionalReplaceLanguageItemBinding(@NonNull LinearLayout rootView,
      @NonNull View languageLine, @NonNull TextView languageTvName) {
    this.rootView = rootView;
    this.languageLine = languageLine;
    this.languageTvName = languageTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersionalReplaceLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersionalReplaceLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; addView below attaches the view and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.persional_replace_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersionalReplaceLanguageItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // language_line is checked before language_tv_name, so when both are missing the message names
    // language_line.
    missingId: {
      id = R.id.language_line;
      View languageLine = ViewBindings.findChildViewById(rootView, id);
      if (languageLine == null) {
        break missingId;
      }

      id = R.id.language_tv_name;
      TextView languageTvName = ViewBindings.findChildViewById(rootView, id);
      if (languageTvName == null) {
        break missingId;
      }

      // Requires the root view to be a LinearLayout; otherwise this cast throws.
      return new PersionalReplaceLanguageItemBinding((LinearLayout) rootView, languageLine,
          languageTvName);
    }
    // The resource name of the id whose lookup failed goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
