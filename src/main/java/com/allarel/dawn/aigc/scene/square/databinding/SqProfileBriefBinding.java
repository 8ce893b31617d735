/*
 * Collects the five views of sq_profile_brief beneath a parent the caller supplies: a
 * ProfileBaseLayout, a TopImageView cover, two plain Views and a TextView. inflate attaches the
 * layout's views to that parent and binds against it, so the parent is what getRoot returns. bind
 * resolves the children in a fixed order and either returns a fully populated binding or throws.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.TopImageView;
import com.allarel.dawn.aigc.scene.square.R;
import com.allarel.dawn.aigc.scene.square.ui.ProfileBaseLayout;

public final class SqProfileBriefBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProfileBaseLayout baseView;

  @NonNull
  public final TopImageView coverView;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View imgBottomMask;

  @NonNull
  public final View introBg;

  @NonNull
  public final TextView introView;

  private SqProfileBriefBinding(@NonNull View rootView, @NonNull ProfileBaseLayout baseView,
      @NonNull TopImageView coverView, @NonNull View imgBottomMask, @NonNull View introBg,
      @NonNull TextView introView) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.coverView = coverView;
    this.imgBottomMask = imgBottomMask;
    this.introBg = introBg;
    this.introView = introView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SqProfileBriefBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null at run time despite the annotation, since the inflated views are added to
    // parent and all lookups run under it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent, and bind then walks parent's children in order, so a child already in
    // parent that carries one of these ids is matched before the newly added views.
    inflater.inflate(R.layout.sq_profile_brief, parent);
    return bind(parent);
  }

  @NonNull
  public static SqProfileBriefBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.base_view;
      ProfileBaseLayout baseView = ViewBindings.findChildViewById(rootView, id);
      if (baseView == null) {
        break missingId;
      }

      id = R.id.cover_view;
      // The lookup casts without checking, so a view with this id that is not a TopImageView
      // throws ClassCastException here instead of the missing-id error.
      TopImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.img_bottom_mask;
      View imgBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomMask == null) {
        break missingId;
      }

      id = R.id.intro_bg;
      View introBg = ViewBindings.findChildViewById(rootView, id);
      if (introBg == null) {
        break missingId;
      }

      id = R.id.intro_view;
      TextView introView = ViewBindings.findChildViewById(rootView, id);
      if (introView == null) {
        break missingId;
      }

      return new SqProfileBriefBinding(rootView, baseView, coverView, imgBottomMask, introBg,
          introView);
    }
    // Example: with base_view and cover_view present but img_bottom_mask absent, id holds
    // img_bottom_mask's id when the block is left, so that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
