/*
 * Binds the fragment_ai_chatbot_history_list layout, whose root is a StateLayout. bind looks up
 * the recycler_view and smart_resfresh_layout children by id and takes the root itself as slAll.
 * If either lookup fails it throws, naming the missing id.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;
import com.allarel.dawn.aigc.base.widget.RecyclerViewAtViewPager2;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAiChatbotHistoryListBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerView;

  /**
   * The same object as rootView: bind assigns it from the root, so slAll and getRoot() refer to
   * one view.
   */
  @NonNull
  public final StateLayout slAll;

  @NonNull
  public final SmartRefreshLayout smartResfreshLayout;

  private FragmentAiChatbotHistoryListBinding(@NonNull StateLayout rootView,
      @NonNull RecyclerViewAtViewPager2 recyclerView, @NonNull StateLayout slAll,
      @NonNull SmartRefreshLayout smartResfreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.slAll = slAll;
    this.smartResfreshLayout = smartResfreshLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiChatbotHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiChatbotHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the StateLayout root; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ai_chatbot_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiChatbotHistoryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerViewAtViewPager2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // findChildViewById searches only below the given view, so the root is cast directly instead
      // of looked up; this needs no null check but throws ClassCastException if the layout root is
      // not a StateLayout.
      StateLayout slAll = (StateLayout) rootView;

      id = R.id.smart_resfresh_layout;
      SmartRefreshLayout smartResfreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartResfreshLayout == null) {
        break missingId;
      }

      return new FragmentAiChatbotHistoryListBinding((StateLayout) rootView, recyclerView, slAll,
          smartResfreshLayout);
    }
    // Only the two lookups set id, so the message names recycler_view or smart_resfresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
