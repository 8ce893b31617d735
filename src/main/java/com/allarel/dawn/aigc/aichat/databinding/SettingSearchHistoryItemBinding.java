/*
 * Binds one setting_search_history_item row and keeps a plain View, two ImageViews and a TextView
 * from it. Both inflate overloads end in bind, which resolves the four views by id. bind throws
 * naming the first one absent, so a returned binding always has every field set.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;

public final class SettingSearchHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View clearClick;

  @NonNull
  public final ImageView clearView;

  @NonNull
  public final ImageView signView;

  @NonNull
  public final TextView wordView;

  private SettingSearchHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clearClick, @NonNull ImageView clearView, @NonNull ImageView signView,
      @NonNull TextView wordView) {
    this.rootView = rootView;
    this.clearClick = clearClick;
    this.clearView = clearView;
    this.signView = signView;
    this.wordView = wordView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's layout_ attributes are not applied from any container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching builds the row's layout params from parent while still
    // returning the row root, so bind searches the row and not the whole parent.
    View root = inflater.inflate(R.layout.setting_search_history_item, parent, false);
    // Callers asking to attach must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingSearchHistoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order decides which id is reported: if clear_click exists but clear_view does not, the
    // exception names the clear_view resource even if later views are also absent.
    missingId: {
      id = R.id.clear_click;
      View clearClick = ViewBindings.findChildViewById(rootView, id);
      if (clearClick == null) {
        break missingId;
      }

      id = R.id.clear_view;
      ImageView clearView = ViewBindings.findChildViewById(rootView, id);
      if (clearView == null) {
        break missingId;
      }

      id = R.id.sign_view;
      ImageView signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      id = R.id.word_view;
      TextView wordView = ViewBindings.findChildViewById(rootView, id);
      if (wordView == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout.
      return new SettingSearchHistoryItemBinding((ConstraintLayout) rootView, clearClick, clearView,
          signView, wordView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
