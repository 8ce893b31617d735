/*
 * Binds the dialog_chat_replacement layout: a RelativeLayout root, also exposed as rlReplacement,
 * holding an InputNumEdit, a close ImageView, a RecyclerView, a Material TabLayout and a TextView.
 * The inflate overloads create the tree unattached, add it to the parent only on request, and pass
 * it to bind. bind looks up the five children by id and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.InputNumEdit;
import com.allarel.dawn.aigc.scene.chat.R;
import com.google.android.material.tabs.TabLayout;

public final class DialogChatReplacementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InputNumEdit edReplacementTxt;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlReplacement;

  @NonNull
  public final RecyclerView rvReplacementSimple;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView teReplacement;

  private DialogChatReplacementBinding(@NonNull RelativeLayout rootView,
      @NonNull InputNumEdit edReplacementTxt, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlReplacement, @NonNull RecyclerView rvReplacementSimple,
      @NonNull TabLayout tabLayout, @NonNull TextView teReplacement) {
    this.rootView = rootView;
    this.edReplacementTxt = edReplacementTxt;
    this.ivClose = ivClose;
    this.rlReplacement = rlReplacement;
    this.rvReplacementSimple = rvReplacementSimple;
    this.tabLayout = tabLayout;
    this.teReplacement = teReplacement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatReplacementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatReplacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false leaves attachment to this method. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_chat_replacement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatReplacementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id first, so on a break id names the missing child. For instance, a
    // layout that lacks tab_layout but has the earlier views passes edReplacementTxt, ivClose and
    // rvReplacementSimple, then reports tab_layout.
    missingId: {
      id = R.id.edReplacementTxt;
      InputNumEdit edReplacementTxt = ViewBindings.findChildViewById(rootView, id);
      if (edReplacementTxt == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot break out and leaves id
      // unchanged. A root that is not a RelativeLayout throws ClassCastException here, before the
      // later lookups run.
      RelativeLayout rlReplacement = (RelativeLayout) rootView;

      id = R.id.rvReplacementSimple;
      RecyclerView rvReplacementSimple = ViewBindings.findChildViewById(rootView, id);
      if (rvReplacementSimple == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.teReplacement;
      TextView teReplacement = ViewBindings.findChildViewById(rootView, id);
      if (teReplacement == null) {
        break missingId;
      }

      return new DialogChatReplacementBinding((RelativeLayout) rootView, edReplacementTxt, ivClose,
          rlReplacement, rvReplacementSimple, tabLayout, teReplacement);
    }
    // Only reachable through a break, after id was set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
