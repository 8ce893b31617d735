/*
 * Inflates the activity_guide_video layout, or wraps a tree inflated elsewhere, and keeps typed
 * references to its root FrameLayout and four required children. Both inflate overloads end in
 * bind, which is the only caller of the private constructor, so every instance has all five
 * references set. bind throws a NullPointerException naming the first absent ID, and a root that
 * is not a FrameLayout fails at the cast.
 */
package com.allarel.pika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.pika.R;

public final class ActivityGuideVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView animationView;

  @NonNull
  public final TextView privateAgreeTxt;

  @NonNull
  public final RelativeLayout privateContent;

  @NonNull
  public final TextView privateTxt;

  private ActivityGuideVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView animationView,
      @NonNull TextView privateAgreeTxt, @NonNull RelativeLayout privateContent,
      @NonNull TextView privateTxt) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.privateAgreeTxt = privateAgreeTxt;
    this.privateContent = privateContent;
    this.privateTxt = privateTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, while a
    // non-null parent still supplies layout params. Attaching is then done by hand, so
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_guide_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Leaving this block by break skips the constructor, and id still holds the ID whose lookup
    // failed. For example, if animation_view is found but privateAgreeTxt is not, the message
    // names privateAgreeTxt.
    missingId: {
      id = R.id.animation_view;
      ImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.privateAgreeTxt;
      TextView privateAgreeTxt = ViewBindings.findChildViewById(rootView, id);
      if (privateAgreeTxt == null) {
        break missingId;
      }

      id = R.id.privateContent;
      RelativeLayout privateContent = ViewBindings.findChildViewById(rootView, id);
      if (privateContent == null) {
        break missingId;
      }

      id = R.id.privateTxt;
      TextView privateTxt = ViewBindings.findChildViewById(rootView, id);
      if (privateTxt == null) {
        break missingId;
      }

      return new ActivityGuideVideoBinding((FrameLayout) rootView, animationView, privateAgreeTxt,
          privateContent, privateTxt);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
