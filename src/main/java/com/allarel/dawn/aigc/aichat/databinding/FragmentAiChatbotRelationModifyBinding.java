/*
 * Binds the fragment_ai_chatbot_relation_modify layout: a ConstraintLayout root holding ten typed
 * child views, including three RecyclerViews kept in separate fields. inflate loads the layout and
 * passes its root to bind. bind checks the ten ids in a fixed order and constructs the binding
 * only when all are found. The first missing id is named in a NullPointerException.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;
import com.allarel.dawn.aigc.base.widget.RoundCornerConstraintLayout;

public final class FragmentAiChatbotRelationModifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RoundCornerConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout relationLayout;

  /**
   * roleList1 to roleList3 are three distinct RecyclerViews, each found by its own id; nothing in
   * this class links them, so adapters and their contents are set by whoever uses the binding.
   */
  @NonNull
  public final RecyclerView roleList1;

  @NonNull
  public final RecyclerView roleList2;

  @NonNull
  public final RecyclerView roleList3;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final View split;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Private so instances exist only after bind has confirmed all ten views are non-null.
   */
  private FragmentAiChatbotRelationModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull RoundCornerConstraintLayout contentLayout,
      @NonNull LinearLayout relationLayout, @NonNull RecyclerView roleList1,
      @NonNull RecyclerView roleList2, @NonNull RecyclerView roleList3, @NonNull TextView saveBtn,
      @NonNull View split, @NonNull TextView title, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.close = close;
    this.contentLayout = contentLayout;
    this.relationLayout = relationLayout;
    this.roleList1 = roleList1;
    this.roleList2 = roleList2;
    this.roleList3 = roleList3;
    this.saveBtn = saveBtn;
    this.split = split;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiChatbotRelationModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiChatbotRelationModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind casts,
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_ai_chatbot_relation_modify, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiChatbotRelationModifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Checks run in declaration order and stop at the first failure. If roleList2 and saveBtn were
    // both absent, the exception would name roleList2, the fifth lookup, and saveBtn, the seventh,
    // would never be tried.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RoundCornerConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.relationLayout;
      LinearLayout relationLayout = ViewBindings.findChildViewById(rootView, id);
      if (relationLayout == null) {
        break missingId;
      }

      id = R.id.roleList1;
      RecyclerView roleList1 = ViewBindings.findChildViewById(rootView, id);
      if (roleList1 == null) {
        break missingId;
      }

      id = R.id.roleList2;
      RecyclerView roleList2 = ViewBindings.findChildViewById(rootView, id);
      if (roleList2 == null) {
        break missingId;
      }

      id = R.id.roleList3;
      RecyclerView roleList3 = ViewBindings.findChildViewById(rootView, id);
      if (roleList3 == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException unless the
      // layout root is a ConstraintLayout.
      return new FragmentAiChatbotRelationModifyBinding((ConstraintLayout) rootView, close,
          contentLayout, relationLayout, roleList1, roleList2, roleList3, saveBtn, split, title,
          titleLayout);
    }
    // id still holds the lookup that broke out of the block, so the resolved name matches the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, with the resource name appended to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
