/*
 * Binds default_word_module, whose root is a HideKeyboardScrollView containing three custom child
 * views of types SearchGuess, SearchHistory and SearchRank. inflate creates the tree, and bind
 * fetches the three children by id in the order guess, history, rank. The holder is built only
 * when all three exist; a missing child aborts with a NullPointerException carrying that child's
 * resource name.
 */
package com.allarel.dawn.aigc.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.search.R;
import com.allarel.dawn.aigc.search.module.defautword.HideKeyboardScrollView;
import com.allarel.dawn.aigc.search.module.defautword.SearchGuess;
import com.allarel.dawn.aigc.search.module.defautword.SearchHistory;
import com.allarel.dawn.aigc.search.module.defautword.SearchRank;

public final class DefaultWordModuleBinding implements ViewBinding {
  @NonNull
  private final HideKeyboardScrollView rootView;

  @NonNull
  public final SearchGuess guessView;

  @NonNull
  public final SearchHistory historyView;

  @NonNull
  public final SearchRank rankView;

  private DefaultWordModuleBinding(@NonNull HideKeyboardScrollView rootView,
      @NonNull SearchGuess guessView, @NonNull SearchHistory historyView,
      @NonNull SearchRank rankView) {
    this.rootView = rootView;
    this.guessView = guessView;
    this.historyView = historyView;
    this.rankView = rankView;
  }

  @Override
  @NonNull
  public HideKeyboardScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultWordModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultWordModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so attachToParent true requires a non-null
    // parent. A null parent with false inflates without parent-derived layout params.
    View root = inflater.inflate(R.layout.default_word_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultWordModuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guess_view;
      // Search order matters only for the error text: with two children absent, the earlier one in
      // this sequence is the one reported.
      SearchGuess guessView = ViewBindings.findChildViewById(rootView, id);
      if (guessView == null) {
        break missingId;
      }

      id = R.id.history_view;
      SearchHistory historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.rank_view;
      SearchRank rankView = ViewBindings.findChildViewById(rootView, id);
      if (rankView == null) {
        break missingId;
      }

      // The root is cast after the child checks, so a layout whose root is not a
      // HideKeyboardScrollView passes every lookup and then fails with ClassCastException.
      return new DefaultWordModuleBinding((HideKeyboardScrollView) rootView, guessView, historyView,
          rankView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
