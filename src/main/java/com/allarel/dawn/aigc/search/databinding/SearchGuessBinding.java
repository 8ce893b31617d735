/*
 * Binds a layout with a label, a RecyclerView and a refresh icon, which is inflated straight into
 * a given parent instead of under its own root. inflate adds the layout's views to parent and then
 * binds parent itself, so getRoot returns that parent and lookups cover every child of it. bind
 * accepts any View as root, with no cast to a layout class.
 */
package com.allarel.dawn.aigc.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.search.R;

public final class SearchGuessBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView refreshView;

  private SearchGuessBinding(@NonNull View rootView, @NonNull TextView label,
      @NonNull RecyclerView recyclerView, @NonNull ImageView refreshView) {
    this.rootView = rootView;
    this.label = label;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchGuessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Despite the annotation, a null parent is caught here with an NPE naming parent before any
    // inflation, so a null never reaches the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attachToRoot argument, the inflater attaches the views to
    // parent. Its return value is not needed because parent is bound next.
    inflater.inflate(R.layout.search_guess, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchGuessBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      ImageView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any View type is accepted as root.
      return new SearchGuessBinding(rootView, label, recyclerView, refreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
