/*
 * Binds a layout with one action text view that is inflated into a given parent rather than under
 * a root of its own. inflate attaches the layout's views to parent and then binds parent, so
 * getRoot returns the caller's container. actionView is searched among all of parent's children,
 * not only the ones just inflated.
 */
package com.allarel.dawn.aigc.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.search.R;

public final class SearchHistoryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView actionView;

  private SearchHistoryBinding(@NonNull View rootView, @NonNull TextView actionView) {
    this.rootView = rootView;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws before inflating, so a null parent never reaches the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.search_history, parent);
    // parent, not the inflater's return value, is bound, so the binding's root is the container
    // that now holds the inflated views.
    return bind(parent);
  }

  @NonNull
  public static SearchHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.action_view;
      // A view of another class under this ID throws ClassCastException on assignment instead of
      // being reported as missing.
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      return new SearchHistoryBinding(rootView, actionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
