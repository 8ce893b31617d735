/*
 * Binds the chat_adventure_images layout, whose root is itself a HorizontalScrollView. bind looks
 * up one child, the ConstraintLayout with id chatAdventureImagesParent, and reuses the root as the
 * scrollView field, so scrollView and getRoot return the same object.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;

public final class ChatAdventureImagesBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ConstraintLayout chatAdventureImagesParent;

  @NonNull
  public final HorizontalScrollView scrollView;

  private ChatAdventureImagesBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ConstraintLayout chatAdventureImagesParent,
      @NonNull HorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.chatAdventureImagesParent = chatAdventureImagesParent;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAdventureImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAdventureImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_adventure_images, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAdventureImagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so it is the only id that can appear in the missing-view message.
      id = R.id.chatAdventureImagesParent;
      ConstraintLayout chatAdventureImagesParent = ViewBindings.findChildViewById(rootView, id);
      if (chatAdventureImagesParent == null) {
        break missingId;
      }

      // The scroll view is not searched for; the root is cast directly. A root of another type
      // throws ClassCastException here instead of the missing-view error.
      HorizontalScrollView scrollView = (HorizontalScrollView) rootView;

      return new ChatAdventureImagesBinding((HorizontalScrollView) rootView,
          chatAdventureImagesParent, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
