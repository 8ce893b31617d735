/*
 * Binds a layout that includes two rank cards, create_rank and hot_rank, and is inflated straight
 * into a caller's parent. Each card view is found by its include ID and passed to
 * SearchRankCardBinding.bind, so the two cards get separate nested bindings whose own lookups stay
 * inside their card. Because of that scoping, the same child IDs, such as more_view, can appear in
 * both cards without one binding picking up the other's view.
 */
package com.allarel.dawn.aigc.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.search.R;

public final class SearchRankBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SearchRankCardBinding createRank;

  @NonNull
  public final SearchRankCardBinding hotRank;

  private SearchRankBinding(@NonNull View rootView, @NonNull SearchRankCardBinding createRank,
      @NonNull SearchRankCardBinding hotRank) {
    this.rootView = rootView;
    this.createRank = createRank;
    this.hotRank = hotRank;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRankBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Thrown before inflating; the views must be added to a real container because that container
    // becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.search_rank, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchRankBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.create_rank;
      View createRank = ViewBindings.findChildViewById(rootView, id);
      if (createRank == null) {
        break missingId;
      }
      // Built before hot_rank is looked up, so a missing child inside the first card is reported
      // before the second card is checked.
      SearchRankCardBinding binding_createRank = SearchRankCardBinding.bind(createRank);

      id = R.id.hot_rank;
      View hotRank = ViewBindings.findChildViewById(rootView, id);
      if (hotRank == null) {
        break missingId;
      }
      SearchRankCardBinding binding_hotRank = SearchRankCardBinding.bind(hotRank);

      // No cast is applied: the root is the parent passed in, of any View type.
      return new SearchRankBinding(rootView, binding_createRank, binding_hotRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
