/*
 * Binds a RelativeLayout-rooted layout that holds a FrameLayout with ID fragment_container. The
 * root is exposed twice, through getRoot and as supportContainer, and both references point to the
 * same object. Every inflate path goes through bind, which needs only one child lookup.
 */
package com.allarel.dawn.aigc.picselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.picselect.R;

/**
 * ViewBinding for {@code gai_ps_activity_container.xml}
 */
public final class GaiPsActivityContainerBinding implements ViewBinding {
  /**
   * The root view of this binding
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * View with ID {@code fragment_container}.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The root view itself.
   */
  @NonNull
  public final RelativeLayout supportContainer;

  /**
   * bind passes the same instance as rootView and as supportContainer.
   */
  private GaiPsActivityContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout supportContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.supportContainer = supportContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaiPsActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaiPsActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the view detached unless attachToParent asks for addView. That path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.gai_ps_activity_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaiPsActivityContainerBinding bind(@NonNull View rootView) {
    int id;
    // Only fragment_container can trigger the missing-ID path. supportContainer is the root itself
    // and needs no search.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, before any binding
      // is built.
      RelativeLayout supportContainer = (RelativeLayout) rootView;

      return new GaiPsActivityContainerBinding((RelativeLayout) rootView, fragmentContainer,
          supportContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
