/*
 * Binds the pause_resume_controller layout, exposing its RelativeLayout root plus a LinearLayout
 * container, an ImageView and two plain Views, all found by id. Both inflate overloads end in
 * bind. bind looks the four children up in the order lanscape_container, pause_view, resume_view,
 * v_pause_bg, builds the binding only if every one is found, and names the first gap in the
 * exception.
 */
package com.allarel.dawn.aigc.videopage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.videopage.R;

public final class PauseResumeControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lanscapeContainer;

  /**
   * pauseView and vPauseBg are typed as plain View, so any view class with those ids passes bind,
   * while resumeView must be an ImageView.
   */
  @NonNull
  public final View pauseView;

  @NonNull
  public final ImageView resumeView;

  @NonNull
  public final View vPauseBg;

  private PauseResumeControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lanscapeContainer, @NonNull View pauseView,
      @NonNull ImageView resumeView, @NonNull View vPauseBg) {
    this.rootView = rootView;
    this.lanscapeContainer = lanscapeContainer;
    this.pauseView = pauseView;
    this.resumeView = resumeView;
    this.vPauseBg = vPauseBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PauseResumeControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PauseResumeControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, so only the layout params come from the parent.
    // Passing attachToParent as true then requires a non-null parent.
    View root = inflater.inflate(R.layout.pause_resume_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PauseResumeControllerBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Checks stop at the first gap. With resume_view and v_pause_bg both absent, id holds
    // R.id.resume_view at the break and that name is reported.
    missingId: {
      id = R.id.lanscape_container;
      LinearLayout lanscapeContainer = ViewBindings.findChildViewById(rootView, id);
      if (lanscapeContainer == null) {
        break missingId;
      }

      id = R.id.pause_view;
      View pauseView = ViewBindings.findChildViewById(rootView, id);
      if (pauseView == null) {
        break missingId;
      }

      id = R.id.resume_view;
      ImageView resumeView = ViewBindings.findChildViewById(rootView, id);
      if (resumeView == null) {
        break missingId;
      }

      id = R.id.v_pause_bg;
      View vPauseBg = ViewBindings.findChildViewById(rootView, id);
      if (vPauseBg == null) {
        break missingId;
      }

      return new PauseResumeControllerBinding((RelativeLayout) rootView, lanscapeContainer,
          pauseView, resumeView, vPauseBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
