/*
 * Wraps a layout whose root is itself a RecyclerView, so getRoot and the recyclerview field return
 * the same object; inflate builds the view and bind wraps one that already exists.
 */
package com.allarel.dawn.aigc.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.search.R;

public final class SuggestionsModuleBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerview;

  private SuggestionsModuleBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionsModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionsModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.suggestions_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionsModuleBinding bind(@NonNull View rootView) {
    // The check runs even though the parameter is marked @NonNull, because that annotation is not
    // enforced at runtime; a null root fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup takes place: the root is cast directly, so passing any view that is not a
    // RecyclerView throws ClassCastException.
    RecyclerView recyclerview = (RecyclerView) rootView;

    return new SuggestionsModuleBinding((RecyclerView) rootView, recyclerview);
  }
}
