/*
 * Wraps login_viewstub_playview, whose root is a PlayerView. bind casts that root instead of
 * searching below it, so rootView and videoView are one object, and getRoot returns the player
 * view.
 */
package com.allarel.dawn.aigc.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.login.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class LoginViewstubPlayviewBinding implements ViewBinding {
  @NonNull
  private final PlayerView rootView;

  @NonNull
  public final PlayerView videoView;

  private LoginViewstubPlayviewBinding(@NonNull PlayerView rootView,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public PlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginViewstubPlayviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginViewstubPlayviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the PlayerView itself; an attach that is asked for
    // is done by addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.login_viewstub_playview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginViewstubPlayviewBinding bind(@NonNull View rootView) {
    // A null root is rejected with a message naming rootView; a root that is not a PlayerView
    // fails with ClassCastException on the cast that follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PlayerView videoView = (PlayerView) rootView;

    return new LoginViewstubPlayviewBinding((PlayerView) rootView, videoView);
  }
}
